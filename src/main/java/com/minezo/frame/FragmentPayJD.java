/*
 * Shows the recharge flow as a web page inside the fragment. onCreateView finds the WebView, and
 * initListener gives it JavaScript and a WebViewClient. That happens before onViewCreated loads
 * the recharge URL, so the client already handles the first page. The client shows a loading
 * dialog when each page starts and closes it when the page finishes. When the finished URL is the
 * recharge error page, it opens the login dialog. onDestroyView closes any open dialog and
 * destroys the WebView.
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

import com.minezo.baijindai.R;
import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

/**
 * 功能描述:充值
 */
  public class FragmentPayJD extends BaseFragment {

    private WebView mWebView;
    /**
     * Non-null only while a page is loading: initDialog creates it and disMissDialog clears it.
     */
    private YSDialog ysDialog;

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = null;
        try {
            view = paramLayoutInflater.inflate(R.layout.webfrag, paramViewGroup, false);
            mWebView = (WebView) view.findViewById(R.id.webView);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disMissDialog();
        try {
            // mWebView stays null if inflating failed, so the call is wrapped and the error
            // logged.
            mWebView.destroy();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissDialog();
                // A finished page whose URL contains the recharge error path is treated as needing
                // a new login.
                if(!StringUtils.isNull(url) && url.contains("mobile/recharge/error")){
                    showLoginDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                initDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling refuses the page on any certificate error, so such a page does not
                // load.
                handler.cancel();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            initTitle("充值");
            initBackNaviBtn();
            String frontUrl = HttpUtil.getPostUrl(getActivity(),"user.recharge");
            // Clears the cache, including disk files, so the recharge page is fetched fresh each
            // time the view is created.
            mWebView.clearCache(true);
            mWebView.loadUrl(frontUrl);         // 加载url
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(),e.getMessage());
        }

    }

    @Override
    protected void initTitle(String title) {
        super.initTitle(title);
    }

    final void initDialog() {
        // Redirects fire onPageStarted several times; only the first creates and shows a dialog,
        // and later ones just reset its message.
        if(ysDialog == null){
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }
        ysDialog.setUerMessage("正在加载中");
    }

    final void disMissDialog() {
        if(ysDialog != null){
            ysDialog.cancel();
            // Nulling lets the next page start create a new dialog.
            ysDialog = null;
        }
    }


}
