/*
 * Shows the treasure-account detail page in a WebView, with a loading dialog while pages load.
 * initListener, called from onCreateView after binding, enables JavaScript and installs a
 * WebViewClient before onViewCreated loads the URL, so the first load already goes through that
 * client. The client shows the dialog when each page starts and dismisses it when each page
 * finishes. It opens the login dialog when a finished URL contains the recharge error path.
 * onDestroyView dismisses the dialog and destroys the WebView.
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

import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

public class FragmentTreasureAccount extends BaseFragment
{
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * At most one dialog at a time: initDialog creates it, disMissDialog cancels it and sets this
     * back to null.
     */
    private YSDialog ysDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = null;
        try
        {
            view = inflater.inflate(R.layout.layout_webview, container, false);
            ButterKnife.bind(this, view);
            initListener();

        }
        catch (Exception e)
        {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        initTitle("明细");
        initBackNaviBtn();

        try
        {
            String postUrl = HttpUtil.getPostUrl(getActivity(), "user.adver");
            // Loads the post URL for "user.adver" with the detail address appended as its url
            // parameter.
            mWebView.loadUrl(postUrl + "&url=" + HttpUtil.TreasureDtlUrl);
        }
        catch (Exception e)
        {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    /**
     * Dismisses and forgets the dialog, so the next page start creates a new one; does nothing
     * when no dialog is showing.
     */
    final void disMissDialog()
    {

        if (ysDialog != null)
        {
            ysDialog.cancel();
            ysDialog = null;
        }
    }

    final void initDialog()
    {
        // The dialog is created and shown when no dialog is showing. Page loads that start while it is
        // showing only update its message.
        if (ysDialog == null)
        {
            ysDialog = new YSDialog(getActivity());
            ysDialog.show();
        }

        ysDialog.setUerMessage("正在加载中");
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                disMissDialog();

                // The isNull check guards contains against a null URL.
                if (!StringUtils.isNull(url) && url.contains("mobile/recharge/error"))
                {
                    showLoginDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                initDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // reject pages with invalid certificates
                handler.cancel();
            }
        });

    }

    @Override
    public void onResume()
    {
        super.onResume();
        showGestureLogin();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The dialog is dismissed here too, in case the view goes away while a page is still
        // loading.
        disMissDialog();
        try
        {
            mWebView.destroy();
        }
        catch (Exception e)
        {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }
}
