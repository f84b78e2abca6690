/*
 * Assigns and clears the title TextView and selection ImageView of AISetRatesAdapter.ViewHolder.
 * The holder's ButterKnife.bind call creates it with the inflated row.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.R;

public class AISetRatesAdapter$ViewHolder_ViewBinding<T extends AISetRatesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AISetRatesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ai_item_rates_1, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_ai_item_rates_2, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivSelect = null;

    this.target = null;
  }
}
