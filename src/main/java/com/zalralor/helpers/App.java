package com.zalralor.helpers;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * I hold the application context and whether the app has gone to the background.
 */
public class App
{
	public static final String TAG = App.class.getName();
	private static Context context;
	private static boolean inBackground;

	public static void set(Context c)
	{
		context = c;
	}

	public static Context get()
	{
		return context;
	}

	/**
	 * Marks the app as in the background when its process is no longer in the foreground.
	 */
	public static void applicationToBackgroundCheck()
	{
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (RunningAppProcessInfo p : processes) {
				if (p.processName.equals(context.getPackageName()) && p.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return;
			}
		}
		Log.i(TAG, "Application went to the background");
		inBackground = true;
	}

	/**
	 * Logs the app's return from the background and clears the mark.
	 */
	public static void applicationToForegroundCheck()
	{
		if (inBackground) {
			Log.i(TAG, "Application came back to the foreground");
			inBackground = false;
		}
	}
}
