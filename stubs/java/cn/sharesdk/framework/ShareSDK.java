// Stand-in for ShareSDK (not served): nothing to set up, OnekeyShare hands on to the system share sheet.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
