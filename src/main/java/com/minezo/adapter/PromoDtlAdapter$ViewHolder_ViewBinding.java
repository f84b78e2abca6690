/*
 * Binds the three text fields of PromoDtlAdapter.ViewHolder to the views of one promotion-detail
 * row, and clears them again on unbind.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class PromoDtlAdapter$ViewHolder_ViewBinding<T extends PromoDtlAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each field is found by id under source and cast to TextView. A missing or mistyped view throws
   * an error naming the field.
   */
  public PromoDtlAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvMyGain = Utils.findRequiredViewAsType(source, R.id.tv_my_gain, "field 'tvMyGain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAllMoney = null;
    target.tvMyGain = null;

    this.target = null;
  }
}
