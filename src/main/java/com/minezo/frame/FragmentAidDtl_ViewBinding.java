/*
 * ButterKnife view binding for FragmentAidDtl. The constructor keeps the fragment and assigns its
 * mWebView, and unbind sets both back to null.
 */
package com.minezo.frame;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minezo.baijindai.R;

/**
 * Binds mWebView. Binding throws if R.id.web_view is missing or is not a WebView.
 */
public class FragmentAidDtl_ViewBinding<T extends FragmentAidDtl> implements Unbinder {
  protected T target;

  public FragmentAidDtl_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
