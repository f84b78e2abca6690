/*
 * Two static helpers: a blank-string test that treats whitespace-only text as empty, and a
 * connectivity check passed straight to NetWorkUtil.
 */
package com.minezo.util;

import android.content.Context;

/**
 * 推送（JPush）用到的小工具
 */
public class ExampleUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isConnected(Context context) {
		return NetWorkUtil.isNetworkConnected(context);
	}
}
