/*
 * Fills the dialog's ivLogo field from a source view and later empties it again. unbind drops the
 * target, so it works once and a second call throws.
 */
package com.minezo.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

/**
 * Binds ivLogo. Binding throws if R.id.ivLogo is missing or is not a ImageView.
 */
public class PushBonusDialog_ViewBinding<T extends PushBonusDialog> implements Unbinder {
  protected T target;

  public PushBonusDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;

    // A null target marks the binding as cleared.
    this.target = null;
  }
}
