/*
 * Binds the wheel fragment's WebView and toggle button by id when its view is inflated, and nulls
 * both fields on unbind, which may be called only once.
 */
package com.minezo.frame;

import android.view.View;
import android.webkit.WebView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentWheelBonus_ViewBinding<T extends FragmentWheelBonus> implements Unbinder {
  protected T target;

  public FragmentWheelBonus_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tbSelect = Utils.findRequiredViewAsType(source, R.id.tb_select, "field 'tbSelect'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the fragment reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.tbSelect = null;

    this.target = null;
  }
}
