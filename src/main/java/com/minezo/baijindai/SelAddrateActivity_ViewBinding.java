/*
 * ButterKnife binding that sets the activity's ptrRates field from the R.id.ptr_rates view,
 * failing if that view is missing, and clears it in unbind. A second unbind throws
 * IllegalStateException.
 */
package com.minezo.baijindai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 选择加息券
 * 
 * 
 */
public class SelAddrateActivity_ViewBinding<T extends SelAddrateActivity> implements Unbinder {
  protected T target;

  public SelAddrateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ptrRates = Utils.findRequiredViewAsType(source, R.id.ptr_rates, "field 'ptrRates'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrRates = null;

    this.target = null;
  }
}
