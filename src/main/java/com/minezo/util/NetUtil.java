/*
 * A single static lookup. It asks TelephonyManager for the device id inside a try, so a thrown
 * exception is only logged, and then it checks what came back.
 */
package com.minezo.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class NetUtil {

	/** 设备识别码：IMEI，取不到（无权限或无电话模块）时用 ANDROID_ID */
	public static String getIMEI(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (Exception e) {
			YSLog.printStackTrack(NetUtil.class, e.getMessage());
		}
		// If getDeviceId threw or StringUtils.isNull rejects its value, the ANDROID_ID setting is
		// used instead.
		if (StringUtils.isNull(imei)) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return imei;
	}
}
