package com.minezo.frame;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minezo.util.StringUtils;

class FragmentMsgDtl$1 extends WebViewClient {
    final FragmentMsgDtl this$0;

    FragmentMsgDtl$1(FragmentMsgDtl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Every finished page closes the dialog that onPageStarted opened.
        this.this$0.disMissDialog();
        if (!StringUtils.isNull(url)) {
            // A finished URL containing this path brings up the login dialog.
            if (url.contains("mobile/recharge/error")) {
                this.this$0.showLoginDialog();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.this$0.initDialog();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error aborts the load rather than continuing it.
        handler.cancel();
    }
}
