/*
 * ButterKnife view binding for FragmentWheelBonusRule. The constructor stores the fragment and
 * binds mWebView, and unbind nulls both the view field and the stored target.
 */
package com.minezo.frame;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

/**
 * Binds mWebView. Binding throws if R.id.mWebView is missing or is not a WebView.
 */
public class FragmentWheelBonusRule_ViewBinding<T extends FragmentWheelBonusRule> implements Unbinder {
  protected T target;

  public FragmentWheelBonusRule_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once cleared, the binding rejects another unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
