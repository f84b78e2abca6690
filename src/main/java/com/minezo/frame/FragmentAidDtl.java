/*
 * Shows one announcement page in a WebView, with a loading dialog while pages load. The caller
 * sets the item id through setAidsID before the view is created. onCreateView inflates the layout,
 * binds the WebView and installs the WebViewClient. onViewCreated then builds the page address
 * from HttpUtil.getPostUrl plus that id and loads it. The client opens the dialog when a page
 * starts and closes it when a page finishes, and onDestroyView closes any dialog still open and
 * destroys the WebView.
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

import com.minezo.baijindai.R;
import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

public class FragmentAidDtl extends BaseFragment {
    @BindView(R.id.web_view)
    WebView mWebView;

    private String aidsID;
    /**
     * Null whenever no dialog is open; initDialog and disMissDialog keep this rule, so at most one
     * dialog exists at a time.
     */
    private YSDialog ysDialog;

    /**
     * Creates and shows a dialog only when none is open. Later calls, such as another page
     * starting during a redirect, only reset the message on the existing dialog.
     */
    final void initDialog() {
        if (ysDialog == null) {
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }
        ysDialog.setUerMessage("正在加载中");
    }

    /**
     * Does nothing when no dialog is open, so both onPageFinished and onDestroyView can call it in
     * any order.
     */
    final void disMissDialog() {
        if (ysDialog != null) {
            ysDialog.cancel();
            ysDialog = null;
        }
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
                // An address containing the recharge error path leads to the login dialog after
                // the loading dialog closes.
                if (!StringUtils.isNull(url) && url.contains("mobile/recharge/error")) {
                    showLoginDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                initDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.webview_layout, container, false);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind because initListener uses mWebView. If inflation or
            // binding throws, the exception is logged and a null view is returned.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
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
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initTitle("公告");
        initBackNaviBtn();
        // 跳转URL
        try {
            // aidsID must be set before this runs; an unset id is concatenated as the text null.
            // The flag and url parameters are appended to whatever getPostUrl returns for the
            // user.adver method.
            String url = HttpUtil.getPostUrl(getActivity(), "user.adver") + "&flag=0&url=/app/link/newsdetail/" + aidsID;
            mWebView.loadUrl(url);
            YSLog.d(getClass().getName(), url);
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    public void setAidsID(String aidsID) {
        this.aidsID = aidsID;
    }
}
