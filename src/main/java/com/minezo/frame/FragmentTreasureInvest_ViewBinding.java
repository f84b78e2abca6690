/*
 * Binds the invest fragment's views to its fields. The constructor looks up seventeen views in the
 * inflated layout by resource id and casts each one to its field's widget type. unbind sets the
 * same fields to null and drops the held fragment. Create one instance per inflated view and call
 * unbind once at most.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentTreasureInvest_ViewBinding<T extends FragmentTreasureInvest> implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, and that is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view of a different class, throws here at bind
   * time. The quoted field name identifies the failing field in that error.
   */
  public FragmentTreasureInvest_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInvestMoney = Utils.findRequiredViewAsType(source, R.id.tv_invest_money, "field 'tvInvestMoney'", TextView.class);
    target.ivBjdPay = Utils.findRequiredViewAsType(source, R.id.iv_bjd_pay, "field 'ivBjdPay'", ImageView.class);
    target.tvBjdPay = Utils.findRequiredViewAsType(source, R.id.tv_bjd_pay, "field 'tvBjdPay'", TextView.class);
    target.rlBjdPay = Utils.findRequiredViewAsType(source, R.id.rl_bjd_pay, "field 'rlBjdPay'", RelativeLayout.class);
    target.tvTreasurePayRec = Utils.findRequiredViewAsType(source, R.id.tv_treasure_pay_rec, "field 'tvTreasurePayRec'", TextView.class);
    target.ivTreasurePay = Utils.findRequiredViewAsType(source, R.id.iv_treasure_pay, "field 'ivTreasurePay'", ImageView.class);
    target.tvTreasurePay = Utils.findRequiredViewAsType(source, R.id.tv_treasure_pay, "field 'tvTreasurePay'", TextView.class);
    target.rlTreasurPay = Utils.findRequiredViewAsType(source, R.id.rl_treasur_pay, "field 'rlTreasurPay'", RelativeLayout.class);
    target.tvRedBag = Utils.findRequiredViewAsType(source, R.id.tv_red_bag, "field 'tvRedBag'", TextView.class);
    target.llRedBag = Utils.findRequiredViewAsType(source, R.id.ll_red_bag, "field 'llRedBag'", LinearLayout.class);
    target.btnInvest = Utils.findRequiredViewAsType(source, R.id.btn_invest, "field 'btnInvest'", Button.class);
    target.tvAllInvest = Utils.findRequiredViewAsType(source, R.id.tv_all_invest, "field 'tvAllInvest'", TextView.class);
    target.tvBjdPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_bjd_pay_label, "field 'tvBjdPayLabel'", TextView.class);
    target.ivTreasurePayTag = Utils.findRequiredViewAsType(source, R.id.iv_treasure_pay_tag, "field 'ivTreasurePayTag'", ImageView.class);
    target.tvTreasurePayRecLabel = Utils.findRequiredViewAsType(source, R.id.tv_treasure_pay_rec_label, "field 'tvTreasurePayRecLabel'", TextView.class);
    target.tvAddRate = Utils.findRequiredViewAsType(source, R.id.tv_add_rate, "field 'tvAddRate'", TextView.class);
    target.llAddRate = Utils.findRequiredViewAsType(source, R.id.ll_add_rate, "field 'llAddRate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails loudly instead of silently doing nothing, because the fragment is no
    // longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment release its widgets when its view is torn down
    // but the fragment itself is kept.
    target.tvInvestMoney = null;
    target.ivBjdPay = null;
    target.tvBjdPay = null;
    target.rlBjdPay = null;
    target.tvTreasurePayRec = null;
    target.ivTreasurePay = null;
    target.tvTreasurePay = null;
    target.rlTreasurPay = null;
    target.tvRedBag = null;
    target.llRedBag = null;
    target.btnInvest = null;
    target.tvAllInvest = null;
    target.tvBjdPayLabel = null;
    target.ivTreasurePayTag = null;
    target.tvTreasurePayRecLabel = null;
    target.tvAddRate = null;
    target.llAddRate = null;

    // Clearing the reference last makes any later unbind hit the exception above.
    this.target = null;
  }
}
