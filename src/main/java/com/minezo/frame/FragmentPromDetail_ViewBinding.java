/*
 * Finds FragmentPromDetail's three TextViews and its pull-to-refresh list in an inflated view and
 * assigns them to the fragment's fields; unbind sets them back to null.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FragmentPromDetail_ViewBinding<T extends FragmentPromDetail> implements Unbinder {
  protected T target;

  public FragmentPromDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvInvest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tvInvest'", TextView.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.ptrFriends = Utils.findRequiredViewAsType(source, R.id.ptr_friends, "field 'ptrFriends'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.tvInvest = null;
    target.tvGain = null;
    target.ptrFriends = null;

    this.target = null;
  }
}
