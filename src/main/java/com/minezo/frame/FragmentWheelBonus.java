/*
 * Shows the prize-wheel page in a WebView, with a toggle button that opens the rules page.
 * onCreateView inflates and binds the views and then runs initListener, which configures the
 * toggle and the page client. onViewCreated sets the title and loads the wheel link appended to
 * the URL from HttpUtil.getPostUrl. The client keeps one loading dialog in ysDialog while pages
 * load, and shows the login dialog when a finished URL contains the error path. disMissDialog
 * clears that dialog on page finish and on view teardown.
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
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

/**
 * 转盘
 */

public class FragmentWheelBonus extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * A required binding, so the inflated layout must contain this id or binding fails.
     */
    @BindView(R.id.tb_select)
    ToggleButton tbSelect;

    /**
     * Package-private state shared by the anonymous page client and disMissDialog. Null means no
     * dialog is showing.
     */
    YSDialog ysDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListener() {
        super.initListener();
        // The same text is used for both states, so the label never changes when the button is
        // toggled.
        tbSelect.setTextOn("抽奖规则");
        tbSelect.setTextOff("抽奖规则");
        tbSelect.setChecked(true);
        tbSelect.setVisibility(View.VISIBLE);
        // Each click opens a fresh rules fragment. The toggle's checked state is not read.
        tbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentWheelBonusRule rule=new FragmentWheelBonusRule();
                changeFragment(rule,true);
            }
        });


        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissDialog();
                if (!StringUtils.isNull(url)) {
                    // A finished URL containing the error path, for example
                    // .../mobile/recharge/error, shows the login dialog.
                    if (url.contains("mobile/recharge/error")) {
                        showLoginDialog();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A redirect fires another page start; the existing dialog is reused and only its
                // message is reset.
                if (null == ysDialog) {
                    ysDialog = new YSDialog(getActivity());
                    ysDialog.show();
                }
                ysDialog.setUerMessage("正在加载中");
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of continuing it.
                sslErrorHandler.cancel();
            }
        });
    }

    /**
     * The field is cleared after cancel. Later page starts therefore create and show a new dialog.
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
            // The same layout as the other web fragments, so it must define both mWebView and
            // tb_select. A failed bind is caught and logged, and the view may then be null.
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
        // Runs on every resume, not only the first display.
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and back button are set outside the try, so a failure there is not caught
        // here, unlike a failure in the load below.
        initTitle("抽奖");
        initBackNaviBtn();
        try {
            mWebView.clearCache(true);
            String url = HttpUtil.getPostUrl(getActivity(), "user.recharge");
            // The wheel link is appended unencoded as the url parameter after the URL built for
            // this call.
            mWebView.loadUrl(url+"&url="+HttpUtil.WheelBonusLink);
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

    }


}
