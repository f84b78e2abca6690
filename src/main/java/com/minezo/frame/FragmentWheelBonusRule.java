/*
 * Shows the prize-draw rules as a web page, opened from the wheel fragment's toggle button.
 * onCreateView inflates the shared web layout, binds the WebView and runs initListener to install
 * the page client. onViewCreated sets the title and loads the rule link directly. The client shows
 * a loading dialog while a page loads and asks for login when the finished URL contains the error
 * path. The dialog lives in ysDialog and is cleared by disMissDialog, which onDestroyView also
 * calls.
 */
package com.minezo.frame;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

/**
 * 抽奖规则
 */

public class FragmentWheelBonusRule extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Null when no loading dialog is shown. Page starts create it lazily, and disMissDialog resets
     * it.
     */
    YSDialog ysDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListener() {
        super.initListener();
        // The same settings as the other web fragments: script enabled, script-opened windows
        // allowed, and UTF-8 as the default text encoding.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is removed on every page finish, including error pages, before the
                // URL is inspected.
                disMissDialog();
                if (!StringUtils.isNull(url)) {
                    // The check runs only on a non-null URL. A URL containing this path, such as
                    // one ending in mobile/recharge/error, shows the login dialog.
                    if (url.contains("mobile/recharge/error")) {
                        showLoginDialog();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Redirects reuse the current dialog; a new one appears only after the previous
                // one was cleared.
                if (null == ysDialog) {
                    ysDialog = new YSDialog(getActivity());
                    ysDialog.show();
                }
                ysDialog.setUerMessage("正在加载中");
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A certificate error aborts the load rather than showing the page.
                sslErrorHandler.cancel();
            }
        });
    }

    /**
     * The dialog is cancelled and dropped, so the next onPageStarted shows a new one.
     */
    final void disMissDialog() {
        if (null != ysDialog) {
            ysDialog.cancel();
            ysDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflation or binding failures are logged and null is returned instead of
            // propagating.
            view = inflater.inflate(R.layout.fragment_forument, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before the WebView is destroyed, so neither outlives the view.
        disMissDialog();
        try {
            mWebView.destroy();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("抽奖规则");
        initBackNaviBtn();
        try {
            // Unlike the wheel page, the rule link is loaded without getPostUrl and without
            // clearing the cache first.
            mWebView.loadUrl(HttpUtil.WheelBonusRuleLink);
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

    }


}
