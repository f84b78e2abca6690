/*
 * Binds FragmentAIMPState's six views: the constructor looks each one up by id in the inflated
 * source view and stores it in the target's matching field. ButterKnife's
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears
 * those fields and drops the target.
 */
package com.minezo.frame;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentAIMPState_ViewBinding<T extends FragmentAIMPState> implements Unbinder {
  protected T target;

  public FragmentAIMPState_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'tvRemain'", TextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve_money, "field 'tvReserve'", TextView.class);
    target.tvQueen = Utils.findRequiredViewAsType(source, R.id.tv_queen, "field 'tvQueen'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInvestWay = Utils.findRequiredViewAsType(source, R.id.tv_invest_way, "field 'tvInvestWay'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemain = null;
    target.tvReserve = null;
    target.tvQueen = null;
    target.tvStatus = null;
    target.tvInvestWay = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
