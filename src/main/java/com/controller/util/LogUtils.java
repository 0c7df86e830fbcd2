/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into the text "null"
 * instead of passing null on.
 */
package com.controller.util;

import android.util.Log;

public class LogUtils {
	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void exception(String tag, String message, Throwable e) {
		Log.e(tag, String.valueOf(message), e);
	}
}
