/*
 * Wraps android.util.Log and System.out so that nothing is written unless the static isDebug flag,
 * false by default, has been turned on through setDebug.
 */
package com.minezo.util;

import android.util.Log;

public class YSLog {
	private static boolean isDebug = false;

	public static void d(String tag, String message) {
		if (isDebug()) {
			Log.d(tag, message);
		}
	}

	public static void e(String tag, String message) {
		if (isDebug()) {
			Log.e(tag, message);
		}
	}

	public static void i(String tag, String message) {
		if (isDebug()) {
			Log.i(tag, message);
		}
	}

	public static boolean isDebug() {
		return isDebug;
	}

	public static void printStackTrace(Error error) {
		if (isDebug()) {
			error.printStackTrace();
		}
	}

	public static void printStackTrace(Exception e) {
		if (isDebug()) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs the message at error level, tagged with the class name, so it is silenced while isDebug
	 * is false. An exception from that call is passed to printStackTrace.
	 */
	public static void printStackTrack(Class<?> clazz, String message) {
		try {
			e(clazz.getName(), message);
		} catch (Exception e) {
			printStackTrace(e);
		}
	}

	public static void println(Object o) {
		if (isDebug()) {
			System.out.println(o);
		}
	}

	public static void setDebug(boolean isDebugable) {
		isDebug = isDebugable;
	}

	public static void w(String tag, String message) {
		if (isDebug()) {
			Log.w(tag, message);
		}
	}
}
