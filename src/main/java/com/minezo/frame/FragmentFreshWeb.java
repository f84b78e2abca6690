/*
 * Shows a web page inside the fragment. The host sets a title and a target address, and
 * onCreateView inflates the layout and configures the WebView. onViewCreated then loads the
 * "user.recharge" address from HttpUtil with the target address appended as a url parameter. A
 * loading dialog opens when a page starts and closes when it finishes, and the shared ysDialog
 * field lets both callbacks and onDestroyView work on the same dialog. setSeeTitle and setSeeUrl
 * must be called before the view is created, because onViewCreated reads them only once.
 */
package com.minezo.frame;

import android.graphics.Bitmap;
import android.net.Uri;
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
 * 内嵌网页界面
 */
public class FragmentFreshWeb extends BaseFragment {
    private WebView mWebView;
    /**
     * Loading dialog, null whenever none is showing, so initDialog and disMissDialog can be called
     * repeatedly and in any order.
     */
    private YSDialog ysDialog;
    private String seeTitle,seeUrl;//标题，地址

    /**
     * 结束进度条
     */
    final void disMissDialog() {
        if (ysDialog != null) {
            // Setting the field to null after cancel lets the next initDialog create and show a
            // new dialog.
            ysDialog.cancel();
            ysDialog = null;
        }
    }

    /**
     * 数据等待对话框
     */
    final void initDialog() {
        // A dialog is created and shown only when none is open; a page that starts again before
        // the last one finished reuses the open dialog and only has its message reset.
        if (ysDialog == null) {
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }
        ysDialog.setUerMessage("正在加载中");
    }

    /**
     * 内嵌网页
     */
    @Override
    protected void initListener() {
        super.initListener();

        // JavaScript and automatic window opening are switched on so the loaded page's scripts can
        // run and open windows.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissDialog();
                if(!StringUtils.isNull(url)){
                    // A finished page whose address contains this path is taken as a sign that
                    // login is needed, and the login dialog is raised.
                    if(url.contains("mobile/recharge/error")){//重新登录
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
                handler.cancel(); // 证书无效时不继续加载
            }
        });
    }

    /**
     * 顶部设置标题
     */
    @Override
    protected void initTitle(String title) {
        super.initTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation fails, because the exception is only logged.
        View retView = null;
        try {
            retView = inflater.inflate(R.layout.fragment_freshweb, container, false);
            mWebView = (WebView) retView.findViewById(R.id.wv_msg);
            // Must run after mWebView is found, since initListener configures that WebView.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return retView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loading dialog that is still open before the WebView is destroyed, so the
        // dialog does not outlive the view.
        disMissDialog();
        try{
            mWebView.destroy();
        }catch (Exception e){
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
        initTitle(seeTitle);
        initBackNaviBtn();
        try {
            String url = HttpUtil.getPostUrl(getActivity(), "user.recharge");
            // The cache is cleared before each load so the page is fetched again rather than
            // served from cache.
            mWebView.clearCache(true);
            // seeUrl is encoded and appended after the address built for "user.recharge".
            mWebView.loadUrl(url+"&url=" + Uri.encode(seeUrl));
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    public void setSeeTitle(String seeTitle) {
        this.seeTitle = seeTitle;
    }

    public void setSeeUrl(String seeUrl) {
        this.seeUrl = seeUrl;
    }
}
