/*
 * Shows an introduction page for one bid type in a WebView, with a matching title in the
 * navigation bar. onCreate reads the bidsType extra (default 1). initViews then picks the title
 * and the HttpUtil link for that type, and initListeners configures the WebView and loads that
 * link, so initViews must run first for url to be set. A loading dialog is shown while a page
 * loads, and the back icon finishes the activity.
 */
package com.minezo.baijindai;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.util.HttpUtil;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

/**
 * 关于标种介绍
 */
public class AboutBidActivity extends BaseActivity {

    @BindView(R.id.bids_iv_navi_back)
    ImageView bidsIvNaviBack;
    @BindView(R.id.bids_tv_navi_title)
    TextView bidsTvNaviTitle;
    @BindView(R.id.about_bid_desc)
    WebView aboutBidDesc;
    /**
     * Bid type read from the intent: 4, 1, 3 and 2 each select their own title and link, and any
     * other value leaves url null.
     */
    int bidstype;
    YSDialog ysDialog;
    String url = null;

    @Override
    protected void initListeners() {
        super.initListeners();
        aboutBidDesc.getSettings().setJavaScriptEnabled(true);
        aboutBidDesc.getSettings().setDefaultTextEncodingName("utf-8");
        aboutBidDesc.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Clears the WebView cache, including files on disk, before the first load.
        aboutBidDesc.clearCache(true);
        aboutBidDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed from the page opens in this same WebView; returning true
                // tells the WebView that the load was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                SslError error) {
                handler.cancel(); //证书错误时停止加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is created when none is showing; onPageFinished drops it.
                if (ysDialog == null) {
                    ysDialog = new YSDialog(AboutBidActivity.this);
                    ysDialog.show();
                    ysDialog.setUerMessage("正在加载");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != ysDialog && ysDialog.isShowing()) {
                    ysDialog.dismiss();
                }
                // Reset to null so that the next onPageStarted, for instance after a link is
                // followed, creates and shows a fresh dialog.
                ysDialog = null;
            }
        });
        aboutBidDesc.loadUrl(url);
        bidsIvNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutBidActivity.this.finish();
            }
        });
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Example: an intent without bidsType gives bidstype 1, so the 1 branch sets its title and
        // url becomes HttpUtil.FineBidsLink.
        if (bidstype == 4) {
            bidsTvNaviTitle.setText("任务说明");
            url = HttpUtil.NewBidsLink;
        } else if (bidstype == 1) {
            bidsTvNaviTitle.setText("了解优质散标");
            url = HttpUtil.FineBidsLink;
        } else if (bidstype == 3) {
            bidsTvNaviTitle.setText("了解翼众创");
            url = HttpUtil.YZCBidsLink;
        } else if (bidstype == 2) {
            bidsTvNaviTitle.setText("了解债权转让");
            url = HttpUtil.SessionBidsLink;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bids_about);
        try {
            ButterKnife.bind(this);
            //接收传递过来的标种信息
            bidstype = getIntent().getIntExtra("bidsType", 1);
            initViews();
            initListeners();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        } catch (Error e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            aboutBidDesc.destroy();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }
}
