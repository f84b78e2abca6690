/*
 * Looks up the rate, rule, date and select-icon views of an add-rate row in the source view and
 * stores them in the holder fields; the rate view must be an AutofitTextView. A missing id or a
 * mismatched type throws during construction. unbind clears all four fields.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

import me.grantland.widget.AutofitTextView;

public class SelAddrateAdapter$ViewHolder_ViewBinding<T extends SelAddrateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelAddrateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAddRate = Utils.findRequiredViewAsType(source, R.id.tv_addrate, "field 'tvAddRate'", AutofitTextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddRate = null;
    target.tvRule = null;
    target.tvDate = null;
    target.ivSelect = null;

    this.target = null;
  }
}
