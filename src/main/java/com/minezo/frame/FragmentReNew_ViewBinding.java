/*
 * Butter Knife view binding for FragmentReNew: the constructor looks up the five views by id in
 * the inflated layout and assigns them to the fragment's package-visible fields. unbind nulls
 * those fields and drops the fragment reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.minezo.frame;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.views.AutoHeightGridView;

public class FragmentReNew_ViewBinding<T extends FragmentReNew> implements Unbinder {
  protected T target;

  public FragmentReNew_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.gvBonus = Utils.findRequiredViewAsType(source, R.id.gv_bonus, "field 'gvBonus'", AutoHeightGridView.class);
    target.tvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'tvRemainMoney'", TextView.class);
    target.tvReturnBonus = Utils.findRequiredViewAsType(source, R.id.tv_return_bonus, "field 'tvReturnBonus'", TextView.class);
    target.btnRenew = Utils.findRequiredViewAsType(source, R.id.btn_renew, "field 'btnRenew'", Button.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvBonus = null;
    target.tvRemainMoney = null;
    target.tvReturnBonus = null;
    target.btnRenew = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
