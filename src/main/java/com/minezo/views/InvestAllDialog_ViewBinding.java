/*
 * Connects InvestAllDialog's nine view fields to views found by id in a given root view, and later
 * releases them. The constructor looks up each view, checks its type and assigns it directly into
 * the dialog's package-visible field. unbind nulls the same fields and the stored target, and it
 * can run only once per binding.
 */
package com.minezo.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

public class InvestAllDialog_ViewBinding<T extends InvestAllDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception that names the field if the id is missing from the source or
   * the view is of another type, so the layout must contain all nine ids with matching types.
   */
  public InvestAllDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInvestMoney = Utils.findRequiredViewAsType(source, R.id.tv_invest_money, "field 'tvInvestMoney'", TextView.class);
    target.tvCashBonus = Utils.findRequiredViewAsType(source, R.id.tv_cash_bonus, "field 'tvCashBonus'", TextView.class);
    target.tvInvestBonus = Utils.findRequiredViewAsType(source, R.id.tv_invest_bonus, "field 'tvInvestBonus'", TextView.class);
    target.lvInvestBonus = Utils.findRequiredViewAsType(source, R.id.lv_invest_bonus, "field 'lvInvestBonus'", ListViewForScrollView.class);
    target.tvAvailMoney = Utils.findRequiredViewAsType(source, R.id.tv_avail_money, "field 'tvAvailMoney'", TextView.class);
    target.btnInvest = Utils.findRequiredViewAsType(source, R.id.btn_invest, "field 'btnInvest'", TextView.class);
    target.llCashBonus = Utils.findRequiredViewAsType(source, R.id.ll_cash_bonus, "field 'llCashBonus'", LinearLayout.class);
    target.llInvestBonus = Utils.findRequiredViewAsType(source, R.id.ll_invest_bonus, "field 'llInvestBonus'", LinearLayout.class);
    target.llInvestBonusList = Utils.findRequiredViewAsType(source, R.id.ll_invest_bonus_list, "field 'llInvestBonusList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvestMoney = null;
    target.tvCashBonus = null;
    target.tvInvestBonus = null;
    target.lvInvestBonus = null;
    target.tvAvailMoney = null;
    target.btnInvest = null;
    target.llCashBonus = null;
    target.llInvestBonus = null;
    target.llInvestBonusList = null;

    this.target = null;
  }
}
