/*
 * Shows the common-questions web page in a WebView. onCreate sets the layout, then calls initViews
 * to find the WebView before initListeners configures it and loads HttpUtil.PubProblemLink, so
 * that order must hold. A loading dialog opens when a page starts and is removed by disMissDialog
 * when it finishes. The ysDialog field is the state these callbacks share. An Exception or Error
 * thrown during setup is logged instead of being thrown on.
 */
package com.minezo.baijindai;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minezo.util.HttpUtil;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

/**
 * 常见问题
 * 
 * 
 */
public class PublicProblemActivity extends BaseActivity {
	private WebView mWebView;

	@Override
	protected void initListeners() {
		super.initListeners();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		// Clearing the cache, disk files included, makes each visit fetch the page again instead
		// of reusing stored content.
		mWebView.clearCache(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				disMissDialog();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// disMissDialog sets ysDialog back to null, so each later page start shows a new dialog.
				if (ysDialog == null) {
					ysDialog = new YSDialog(PublicProblemActivity.this);
					ysDialog.show();
					ysDialog.setUerMessage("加载中");
				}
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel();// 证书无效时不继续加载
			}
		});
		mWebView.loadUrl(HttpUtil.PubProblemLink);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mWebView = (WebView) findViewById(R.id.web_img_view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_problem);
		try {

			initBackNaviBtn();
			initTitle("常见问题");
			initViews();
			initListeners();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		} catch (Error e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	YSDialog ysDialog;

	/**
	 * The null check makes a second call without a page start in between do nothing, so a finished
	 * load never cancels a dialog twice.
	 */
	final void disMissDialog() {
		if (ysDialog != null) {
			ysDialog.cancel();
			ysDialog = null;
		}
	}
}
