/*
 * Writes verbose or error log lines tagged FainBox-APP, prefixed with the caller's line number,
 * simple class name and method name, but only while the static enabled flag is true.
 */
package com.dalratro.fainbox.home.util;

import android.util.Log;

import java.util.Arrays;

public class Logger {
	public static boolean enabled;

	public static void logVerbose(Object... messages) {
		// Index 3 is read as the caller's frame, so wrapping this method in another helper would
		// log the helper's location instead.
		StackTraceElement callerLocation = Thread.currentThread().getStackTrace()[3];
		String className = callerLocation.getClassName();
		className = className.substring(className.lastIndexOf('.') + 1);

		if (enabled) {
			Log.v("FainBox-APP", callerLocation.getLineNumber() + ": " + className + "." + callerLocation.getMethodName() + " " + Arrays.deepToString(messages));
		}
	}

	public static void logError(Object... messages) {
		StackTraceElement callerLocation = Thread.currentThread().getStackTrace()[3];
		String className = callerLocation.getClassName();
		className = className.substring(className.lastIndexOf('.') + 1);

		if (enabled) {
			Log.e("FainBox-APP", callerLocation.getLineNumber() + ": " + className + "." + callerLocation.getMethodName() + " " + Arrays.deepToString(messages));
		}
	}
}
