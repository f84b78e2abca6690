package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.baijindai.R;

/**
 * Looks up the fragment's three title TextViews and its PullToRefreshListView in source by id and
 * stores them in the target's fields. findRequiredViewAsType throws when a view is missing or has
 * the wrong type. unbind clears those fields and the target reference.
 */
public class FragmentAIMPHis_ViewBinding<T extends FragmentAIMPHis> implements Unbinder {
  protected T target;

  public FragmentAIMPHis_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.ptrListview = Utils.findRequiredViewAsType(source, R.id.ptr_listview, "field 'ptrListview'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvTitleThree = null;
    target.ptrListview = null;

    this.target = null;
  }
}
