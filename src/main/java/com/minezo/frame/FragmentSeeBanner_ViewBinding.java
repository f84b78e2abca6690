/*
 * ButterKnife view binding for FragmentSeeBanner. The constructor fills mWebView from the id
 * webView, and unbind nulls that field and its reference to the fragment.
 */
package com.minezo.frame;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

/**
 * Binds mWebView. Binding throws if R.id.webView is missing or is not a WebView.
 */
public class FragmentSeeBanner_ViewBinding<T extends FragmentSeeBanner> implements Unbinder {
  protected T target;

  public FragmentSeeBanner_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
