/*
 * Fills the SimpleDraweeView field of a FreshBidAdapter.ViewHolder with the view found by id in
 * the given row, and clears it on unbind. unbind works once, because it drops target and a second
 * call throws IllegalStateException.
 */
package com.minezo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;

public class FreshBidAdapter$ViewHolder_ViewBinding<T extends FreshBidAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FreshBidAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDrawView = Utils.findRequiredViewAsType(source, R.id.dv_shangxin, "field 'ivDrawView'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDrawView = null;

    this.target = null;
  }
}
