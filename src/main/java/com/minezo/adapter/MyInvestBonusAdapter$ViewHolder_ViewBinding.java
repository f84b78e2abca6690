/*
 * Binds the five view fields of MyInvestBonusAdapter.ViewHolder to the views inside one inflated
 * red-package row, and clears them again on unbind.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

import me.grantland.widget.AutofitTextView;

public class MyInvestBonusAdapter$ViewHolder_ViewBinding<T extends MyInvestBonusAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each view is looked up by id within source and cast to the field's type.
   * Utils.findRequiredViewAsType throws, naming the field, if the id is absent or the view has
   * another type.
   */
  public MyInvestBonusAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivPackageBg = Utils.findRequiredViewAsType(source, R.id.iv_packageBg, "field 'ivPackageBg'", ImageView.class);
    target.tvRedPack = Utils.findRequiredViewAsType(source, R.id.tv_redPack, "field 'tvRedPack'", AutofitTextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvAvilTime = Utils.findRequiredViewAsType(source, R.id.tv_avilTime, "field 'tvAvilTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbSelect = null;
    target.ivPackageBg = null;
    target.tvRedPack = null;
    target.tvRule = null;
    target.tvAvilTime = null;

    this.target = null;
  }
}
