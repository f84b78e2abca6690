/*
 * Fills BuyBonusPopWindow's ten annotated view fields from a view hierarchy by id, and clears them
 * again in unbind. Utils.findRequiredViewAsType throws if a view is missing or has another type;
 * the description string names the field in that error. The fields are assigned directly, so the
 * binding depends on them staying visible within this package.
 */
package com.minezo.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

public class BuyBonusPopWindow_ViewBinding<T extends BuyBonusPopWindow> implements Unbinder {
  protected T target;

  /**
   * All ten fields are set as soon as the binding is built; the target keeps those references
   * until unbind runs.
   */
  public BuyBonusPopWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInCrease = Utils.findRequiredViewAsType(source, R.id.tvInCrease, "field 'tvInCrease'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    target.tvNoMoney = Utils.findRequiredViewAsType(source, R.id.tvNoMoney, "field 'tvNoMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDismiss = null;
    target.tvName = null;
    target.tvInCrease = null;
    target.tvAdd = null;
    target.tvNum = null;
    target.tvRemain = null;
    target.tvNoMoney = null;
    target.tvPay = null;
    target.tvMoney = null;
    target.btnSure = null;

    this.target = null;
  }
}
