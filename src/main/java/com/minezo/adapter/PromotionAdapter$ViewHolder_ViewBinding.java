/*
 * Binds the title, subtitle and logo views of PromotionAdapter.ViewHolder within one promotion
 * cell, and clears them again on unbind.
 */
package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;

public class PromotionAdapter$ViewHolder_ViewBinding<T extends PromotionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The logo must be a SimpleDraweeView and both texts TextViews. A missing or mistyped view
   * throws with the field named.
   */
  public PromotionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivLogo = null;

    this.target = null;
  }
}
