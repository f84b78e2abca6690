/*
 * Shows the details of one promotion award in a WebView, calling the recharge endpoint with the
 * award's own URL passed as a parameter. The award must be set through setAward before the view is
 * created, because onViewCreated reads its URL and title. ButterKnife binds the WebView, and
 * initListener adds JavaScript and a WebViewClient. The client shows a loading dialog per page
 * start and closes it on finish. onDestroyView closes the dialog and destroys the WebView.
 */
package com.minezo.frame;

import android.graphics.Bitmap;
import android.net.Uri;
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
import com.minezo.model.PromotionResultModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

/**
 * 奖品详情
 */
public class FragmentProAwardDtl extends BaseFragment {

    @BindView(R.id.webView) WebView mWebView;
    private YSDialog ysDialog;
    /**
     * Supplied by the caller through setAward. If it is still null when the view is created, the
     * load throws inside the try block, the error is logged, and no page is shown.
     */
    private PromotionResultModel.PromotionAward award;

    public PromotionResultModel.PromotionAward getAward() {
        return award;
    }

    public void setAward(PromotionResultModel.PromotionAward award) {
        this.award = award;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.webfrag, container, false);
            ButterKnife.bind(this,view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        disMissDialog();
        try {
            // mWebView stays null if inflating or binding failed, so the call is wrapped and the
            // error logged.
            mWebView.destroy();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
    }

    @Override public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Override protected void initListener() {
        super.initListener();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissDialog();
                // Finishing on a URL with the recharge error path opens the login dialog, as on
                // the recharge screen.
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
                // Any certificate error cancels the load.
                handler.cancel();
            }
        });
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs outside the try, so the back button is set up even when the award is missing.
        initBackNaviBtn();
        try{
            String frontUrl = HttpUtil.getPostUrl(getActivity(),"user.recharge");
            // Uri.encode percent-encodes the award URL so that characters such as ? and & stay
            // inside the single url parameter; for example "a?b=1" becomes "a%3Fb%3D1".
            mWebView.loadUrl(frontUrl+"&"+"url="+Uri.encode(award.getUrl()));         // 加载url
            initTitle(award.getTitle());
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
    }


    final void initDialog() {
        // One dialog covers a chain of page starts; later starts only reset its message.
        if(ysDialog == null){
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }
        ysDialog.setUerMessage("正在加载中");
    }

    final void disMissDialog() {
        if(ysDialog != null){
            ysDialog.cancel();
            // Nulling lets the next page start create a fresh dialog.
            ysDialog = null;
        }
    }


}
