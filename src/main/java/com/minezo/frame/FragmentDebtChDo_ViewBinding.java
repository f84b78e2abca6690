/*
 * Binds six views of a FragmentDebtChDo (an image, three text labels, an edit box and a button)
 * from a source view to its fields, and clears them again. The constructor looks up each view by
 * id and expected type. unbind nulls the same fields and then the target reference. Binding
 * happens once per constructor call, and unbind may run only once after it.
 */
package com.minezo.frame;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentDebtChDo_ViewBinding<T extends FragmentDebtChDo> implements Unbinder {
  protected T target;

  public FragmentDebtChDo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source or the view has a different
    // type, so the layout must contain all six ids.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.etRates = Utils.findRequiredViewAsType(source, R.id.etRates, "field 'etRates'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btnOut, "field 'btnOut'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRight = null;
    target.tvMoney = null;
    target.etRates = null;
    target.tvPrice = null;
    target.tvFee = null;
    target.btnOut = null;

    this.target = null;
  }
}
