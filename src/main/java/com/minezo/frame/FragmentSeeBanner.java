/*
 * Opens a banner's target link in a WebView. When the view is created, the server address for
 * "user.adver" is loaded with the banner link appended as its url parameter. While a page loads a
 * dialog is shown and then removed, and a finished address containing "mobile/recharge/error"
 * brings up the login dialog. SSL errors cancel the load, and the view's teardown closes the
 * dialog and destroys the WebView.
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

/**
 *点击banner后打开所跳转的链接
 *  
 */
public class FragmentSeeBanner extends BaseFragment {

	private String bannerURL;
	private YSDialog ysDialog;

	@BindView(R.id.webView)
	WebView mWebView;

	/**
	 * Nulling the field lets the next page start create and show a new dialog.
	 */
	final void disMissDialog() {
		if (ysDialog != null) {
			ysDialog.cancel();
			ysDialog = null;
		}
	}

	/**
	 * The dialog is shown when it is created. Page starts while it is showing only update its
	 * message.
	 */
	final void initDialog() {
		if (ysDialog == null) {
			ysDialog = new YSDialog(getActivity());
			ysDialog.show();
		}
		ysDialog.setUerMessage("正在加载中");
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Pages opened here may run scripts and open windows without a user gesture.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView webView, String s) {
				super.onPageFinished(webView, s);
				disMissDialog();
				if (!StringUtils.isNull(s)) {
					// Finishing on this address means the page needs a login, so the login dialog
					// is shown.
					if (s.contains("mobile/recharge/error")) {
						showLoginDialog();
					}
				}
			}

			public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
				super.onPageStarted(webView, s, bitmap);
				initDialog();
			}

			public void onReceivedSslError(WebView webView, SslErrorHandler sslerrorhandler,
					SslError sslerror) {
				// Cancelling means a page with a certificate error is not shown.
				sslerrorhandler.cancel();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View localView = null;
		try {
			localView = inflater.inflate(R.layout.fragment_see_banner, container, false);
			ButterKnife.bind(this, localView);
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return localView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The dialog is closed before the WebView is destroyed, so it does not stay on screen
		// after the view is gone.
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
		initTitle("活动");
		initBackNaviBtn();
		try {
			String url = HttpUtil.getPostUrl(getActivity(), "user.adver");
			// bannerURL is appended as it is, so setBannerURL must be called before the view is
			// created.
			mWebView.loadUrl(url + "&url=" + this.bannerURL);
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}

	}

	public void setBannerURL(String bannerURL) {
		this.bannerURL = bannerURL;
	}
}
