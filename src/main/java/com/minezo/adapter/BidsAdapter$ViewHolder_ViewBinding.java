/*
 * Connects the thirteen view fields of BidsAdapter.ViewHolder to a row view and later clears them.
 * The holder's ButterKnife.bind call creates this class with the row. unbind releases the
 * references, and the object cannot be unbound again afterwards.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;
import com.minezo.views.WaveLoadingView;

public class BidsAdapter$ViewHolder_ViewBinding<T extends BidsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BidsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up one id in source and casts it to the given class.
    // If the id is absent it throws, and the quoted field description appears in the message so
    // the failing field can be identified. wvProgress must resolve to WaveLoadingView, not just
    // any view.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_mp_bids_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_title, "field 'tvTitle'", TextView.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_mp_bids_class_place, "field 'ivClass'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_money_main, "field 'tvMoney'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_rate_main, "field 'tvRate'", TextView.class);
    target.tvRateUnit = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_rate_unit, "field 'tvRateUnit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_time_main, "field 'tvTime'", TextView.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_time_unit, "field 'tvTimeUnit'", TextView.class);
    target.wvProgress = Utils.findRequiredViewAsType(source, R.id.wv_mp_bids_progress, "field 'wvProgress'", WaveLoadingView.class);
    target.ivFullBid = Utils.findRequiredViewAsType(source, R.id.iv_mp_bids_full, "field 'ivFullBid'", ImageView.class);
    target.ivTarget = Utils.findRequiredViewAsType(source, R.id.iv_mp_bids_target, "field 'ivTarget'", ImageView.class);
    target.tvLockDays = Utils.findRequiredViewAsType(source, R.id.tv_mp_bids_lock_days, "field 'tvLockDays'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvTitle = null;
    target.ivClass = null;
    target.tvMoney = null;
    target.tvMoneyUnit = null;
    target.tvRate = null;
    target.tvRateUnit = null;
    target.tvTime = null;
    target.tvTimeUnit = null;
    target.wvProgress = null;
    target.ivFullBid = null;
    target.ivTarget = null;
    target.tvLockDays = null;

    // Clearing target last is what makes the guard above work on the next call.
    this.target = null;
  }
}
