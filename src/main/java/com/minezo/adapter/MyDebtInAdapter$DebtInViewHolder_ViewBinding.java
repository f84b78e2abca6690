/*
 * Binds the seven view fields of a MyDebtInAdapter.DebtInViewHolder to views found by id under an
 * item view, and clears them on unbind. The constructor does all lookups, and unbind may run once
 * afterwards.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class MyDebtInAdapter$DebtInViewHolder_ViewBinding<T extends MyDebtInAdapter.DebtInViewHolder> implements Unbinder {
  /**
   * Holder receiving the views. It is nulled by unbind, so a later unbind can tell the bindings
   * are gone.
   */
  protected T target;

  /**
   * Each id is required: if a view is missing, Butter Knife throws, and the message names the
   * field. tvTime is bound to the view with id tv_message.
   */
  public MyDebtInAdapter$DebtInViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBidId = Utils.findRequiredViewAsType(source, R.id.tv_bid_sbh, "field 'tvBidId'", TextView.class);
    target.tvInvestMoney = Utils.findRequiredViewAsType(source, R.id.tv_invest_money, "field 'tvInvestMoney'", TextView.class);
    target.tvWaitGainMoney = Utils.findRequiredViewAsType(source, R.id.tv_wait_income, "field 'tvWaitGainMoney'", TextView.class);
    target.tvWaitGainTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_income_title, "field 'tvWaitGainTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvTime'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
  }

  /**
   * Clears all seven references so the holder no longer keeps the item's views. A repeated call
   * throws IllegalStateException because target is null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBidId = null;
    target.tvInvestMoney = null;
    target.tvWaitGainMoney = null;
    target.tvWaitGainTitle = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.ivLock = null;

    this.target = null;
  }
}
