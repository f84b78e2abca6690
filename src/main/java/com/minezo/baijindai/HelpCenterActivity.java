/*
 * Shows the help center page from HttpUtil.HelpCenterLink in a WebView, with a loading dialog
 * covering each page load. The WebViewClient opens the dialog when a page starts and disMissDialog
 * closes it when the page finishes; the shared ysDialog field links the two callbacks.
 */
package com.minezo.baijindai;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minezo.util.HttpUtil;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

public class HelpCenterActivity extends BaseActivity{
	private WebView mWebView;
	/**
	 * Non-null from the start of a page load until that page finishes.
	 */
	YSDialog ysDialog;
	/**
	 * The field is cleared after cancelling, so each page load in this activity shows the
	 * loading dialog.
	 */
	final void disMissDialog(){
		if(ysDialog != null){
			ysDialog.cancel();
			ysDialog = null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		try{
		   initBackNaviBtn();
		   initTitle("帮助中心");
		   initViews();
		   initListeners();
		} catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		} catch(Error e1){
			YSLog.printStackTrack(getClass(), e1.getMessage());
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		mWebView = (WebView) findViewById(R.id.wbView);
	}
	@Override
	protected void initListeners() {
		super.initListeners();
		// JavaScript is enabled and the cache is cleared before the first load, so the page is
		// fetched again under the default cache mode.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebView.clearCache(true);
		mWebView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url,Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The null check stops a second onPageStarted, such as one from a redirect, from
				// stacking another dialog over the first.
				if(ysDialog == null){
					ysDialog = new YSDialog(HelpCenterActivity.this);
					ysDialog.show();
					ysDialog.setUerMessage("加载中");
				}
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				disMissDialog();
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Do not load pages with invalid certificates
				handler.cancel();
			}});
		mWebView.loadUrl(HttpUtil.HelpCenterLink);
	}
}
