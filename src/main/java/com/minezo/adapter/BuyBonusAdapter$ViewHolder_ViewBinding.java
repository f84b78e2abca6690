/*
 * Binds and clears the face-value and price TextViews of BuyBonusAdapter.ViewHolder for the row
 * passed to ButterKnife.bind.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class BuyBonusAdapter$ViewHolder_ViewBinding<T extends BuyBonusAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BuyBonusAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message names the
    // field.
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_buy_bonus_item_fv, "field 'tvFace'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_bonus_item_pv, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFace = null;
    target.tvPrice = null;

    this.target = null;
  }
}
