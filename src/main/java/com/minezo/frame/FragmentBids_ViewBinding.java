/*
 * Sets the four view fields of a FragmentBids from its inflated layout and clears them again on
 * unbind; FragmentBids.onCreateView stores it as its Unbinder.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.baijindai.R;

public class FragmentBids_ViewBinding<T extends FragmentBids> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or holds a view of another type, and the message names
   * the field.
   */
  public FragmentBids_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", TextView.class);
    target.ivNaviAnswer = Utils.findRequiredViewAsType(source, R.id.iv_navi_answer, "field 'ivNaviAnswer'", ImageView.class);
    target.ivTopBanner = Utils.findRequiredViewAsType(source, R.id.iv_top_banner, "field 'ivTopBanner'", ImageView.class);
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptr_list_view, "field 'ptrListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op, so callers must drop their reference, as
    // onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNaviTitle = null;
    target.ivNaviAnswer = null;
    target.ivTopBanner = null;
    target.ptrListView = null;

    this.target = null;
  }
}
