/*
 * Binds the three views of FragmentTreasureIntro from the inflated source view and clears them on
 * unbind. findRequiredViewAsType throws when a view is missing or is of another type.
 */
package com.minezo.frame;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentTreasureIntro_ViewBinding<T extends FragmentTreasureIntro> implements Unbinder {
  protected T target;

  public FragmentTreasureIntro_ViewBinding(T target, View source) {
    this.target = target;

    target.wvIntro = Utils.findRequiredViewAsType(source, R.id.wv_intro, "field 'wvIntro'", WebView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvIntro = null;
    target.cbAgree = null;
    target.btnOpen = null;

    this.target = null;
  }
}
