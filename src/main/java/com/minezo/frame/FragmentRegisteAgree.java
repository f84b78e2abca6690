/*
 * Shows the registration protocol page bundled in the app's assets in a WebView. A WebViewClient
 * keeps links inside the same WebView and shows a loading dialog while each page loads. initDialog
 * and disMissDialog share mDialog: each page start reuses the open dialog or makes one, and each
 * page finish cancels it and clears the field.
 */
package com.minezo.frame;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

public class FragmentRegisteAgree extends BaseFragment {

    private WebView mWebView;
    private YSDialog mDialog;

    /**
     * The field is cleared after cancelling, so the next page start creates and shows a new
     * dialog.
     */
    final void disMissDialog() {
        if (mDialog != null) {
            mDialog.cancel();
            mDialog = null;
        }
    }

    final void initDialog() {
        // Only a missing dialog is created and shown, so page starts that follow one another reuse
        // one dialog; the message is set each time.
        if (mDialog == null) {
            mDialog = new YSDialog(getActivity());
            mDialog.show();
        }
        mDialog.setUerMessage("正在加载中");
    }

    protected void initListeners() {
        mWebView.loadUrl("file:///android_asset/registeprotocol.html");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded into this same view, and returning true tells the WebView that
                // the load has already been handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                initDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                disMissDialog();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View agreeView = null;
        try {
            agreeView = inflater.inflate(R.layout.frag_registe_agree_layout, container, false);
            mWebView = (WebView) agreeView.findViewById(R.id.wv_registe_agree);
            initListeners();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return agreeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initTitle("注册协议");
        initBackNaviBtn();
    }
}
