/*
 * Shows one message's detail page in a WebView. The caller must call setAidsID before the view is
 * created. onViewCreated then builds the page URL from HttpUtil's URL for "user.recharge", plus
 * "&url=" and that id. The WebViewClient shows a loading dialog when a page starts and dismisses
 * it when a page finishes. A finished URL containing "mobile/recharge/error" brings up the login
 * dialog. onDestroyView dismisses any dialog and destroys the WebView.
 */
package com.minezo.frame;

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

import com.minezo.baijindai.LoginActivity;
import com.minezo.baijindai.R;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

public class FragmentMsgDtl extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;
    private String aidsID;
    private YSDialog ysDialog;


    /**
     * Nulling the field after cancel lets the next initDialog create and show a new dialog.
     */
    final void disMissDialog() {
        if (null != ysDialog) {
            ysDialog.cancel();
            ysDialog = null;
        }
    }

    /**
     * If a second page starts before the first finishes, as with a redirect, the existing dialog
     * is reused and only its message is set again.
     */
    final void initDialog() {
        if (null == ysDialog) {
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }
        ysDialog.setUerMessage("正在加载中");

    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissDialog();
                // The error-page check runs after the loading dialog is gone, so the login dialog
                // does not sit under it.
                if (!StringUtils.isNull(url)) {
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so that page is not shown.
                handler.cancel();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_mywebview, container, false);
            ButterKnife.bind(this, view);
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
            // Wrapped so that a failure here, such as mWebView being null after a failed bind, is
            // only logged.
            mWebView.destroy();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("消息详情");
        initBackNaviBtn();
        try {
            // Opening the login screen does not stop this method; the page load below still runs.
            if (!SetUtil.isUserLogIn(getActivity())) {
                openActivity(LoginActivity.class);
            }
            String postUrl = HttpUtil.getPostUrl(getActivity(), "user.recharge");
            mWebView.loadUrl(postUrl + "&url=" + aidsID);
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }

    public void setAidsID(String aidsID) {
        this.aidsID = aidsID;
    }
}
