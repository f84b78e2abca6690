/*
 * Hosts a web page for the outgoing transfer inside a fragment. onCreateView inflates the layout,
 * binds the WebView and installs the page client through initListener. onViewCreated then sets the
 * title and loads a URL built from HttpUtil.getPostUrl with a link appended as a url parameter.
 * The client shows a loading dialog when a page starts and removes it when a page finishes, asking
 * for login when the finished URL contains the error path. The ysDialog field is shared by
 * initDialog, disMissDialog and the view teardown.
 */
package com.minezo.frame;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * 转出
 */

public class FragmentTreasureOut extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Null whenever no loading dialog is showing. The page callbacks and onDestroyView rely on
     * that to decide whether to create or cancel it.
     */
    private YSDialog ysDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListener() {
        super.initListener();
        // The loaded page needs JavaScript and may open windows from script, so both settings are
        // enabled before any load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");



        // Each load, including every redirect that the WebView reports, passes through these
        // callbacks.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissDialog();
                if (!StringUtils.isNull(url)) {
                    // Any finished URL containing this path, for example one ending in
                    // .../mobile/recharge/error, shows the login dialog instead of leaving the
                    // error page silent.
                    if (url.contains("mobile/recharge/error")) {
                        showLoginDialog();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                initDialog();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load rather than proceeding, so the page stays
                // unloaded.
                sslErrorHandler.cancel();
            }
        });
    }

    /**
     * Repeated page starts, such as redirects, reuse the dialog already shown and only reset its
     * message. A new dialog is created only after disMissDialog has cleared the field.
     */
    final void initDialog() {
        if (null == ysDialog) {
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }
        ysDialog.setUerMessage("正在加载中");
    }

    final void disMissDialog() {
        if (null != ysDialog) {
            ysDialog.cancel();
            ysDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation or binding throws, the error is only logged and null is returned, so the
        // fragment ends up without a view.
        View view = null;
        try {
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
        // The dialog is cancelled before the WebView is destroyed so that no loading dialog
        // outlives the view.
        disMissDialog();
        try {
            mWebView.destroy();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            initTitle("转出");
            initBackNaviBtn();
            String url = HttpUtil.getPostUrl(getActivity(), "user.recharge");
            // The cache is cleared before each load so the page is fetched again rather than
            // reused.
            mWebView.clearCache(true);
            // The link is appended as-is. If getPostUrl returned "base?a=1", the loaded URL is
            // "base?a=1&url=" followed by the link.
            mWebView.loadUrl(url+"&url="+HttpUtil.TreasureOutLink);
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    @Override
    protected void initTitle(String title) {
        super.initTitle(title);
    }
}
