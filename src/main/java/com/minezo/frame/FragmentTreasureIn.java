/*
 * Shows a recharge page in a WebView and watches it load. onCreateView inflates the layout, finds
 * the WebView and calls initListener, which turns on JavaScript and installs a client.
 * onViewCreated then builds the request URL and loads it. The client shows a loading dialog when a
 * page starts and closes it when the page finishes. When the finished URL is the recharge error
 * page, it also shows the login dialog. Certificate errors cancel the load, and the WebView is
 * destroyed together with the view.
 */
package com.minezo.frame;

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

import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

/**
 * 类说明：百金宝跳到百金宝转入界面
 * <p>
 */
public class FragmentTreasureIn extends BaseFragment {
    private WebView mWebView;
    /**
     * Holds the loading dialog only while a page is loading: initDialog creates it and
     * disMissDialog cancels and clears it, so each new page start gets a fresh dialog.
     */
    private YSDialog ysDialog;

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Redirects and further navigations call this again; because initDialog reuses an
                // existing dialog, repeated starts never stack dialogs.
                initDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissDialog();
                if (!StringUtils.isNull(url)) {
                    // This is a plain substring match, so any finished URL containing this path,
                    // whatever its host or query, opens the login dialog.
                    if (url.contains("mobile/recharge/error")) {
                        showLoginDialog();
                    }
                }
            }
        });
    }

    /**
     * 关闭Dialog对象
     */
    final void disMissDialog() {
        if (ysDialog != null) {
            ysDialog.cancel();
            ysDialog = null;
        }
    }

    /**
     * 初始化Dialog对象
     */
    final void initDialog() {
        if (ysDialog == null) {
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }
        ysDialog.setUerMessage("正在加载中");
    }

    @Override
    protected void initTitle(String title) {
        super.initTitle(title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.activity_webview, container, false);
            mWebView = (WebView) view.findViewById(R.id.web_view);
            // Must run after the WebView is found, because it configures mWebView; any failure
            // here is caught and logged, and the method may then return null.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disMissDialog();
        try {
            mWebView.destroy();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //show手势密码
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initTitle("转入");
            //初始化回退按钮
            initBackNaviBtn();
            //组装请求数据
            String requestParams = HttpUtil.getPostUrl(getActivity(), "user.recharge");
            // Passing true also drops disk cache files, so each visit fetches the page afresh.
            mWebView.clearCache(true);
            mWebView.loadUrl(requestParams + "&url=" + HttpUtil.TreasureInLink);

        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }
}
