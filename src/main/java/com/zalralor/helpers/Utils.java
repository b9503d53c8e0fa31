package com.zalralor.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.Collection;

/**
 * Small checks shared by the screens.
 */
public class Utils
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Collection<?> c)
	{
		return c == null || c.isEmpty();
	}

	/**
	 * True for "true", "1" and "yes".
	 */
	public static boolean isTrue(String s)
	{
		return "true".equalsIgnoreCase(s) || "1".equals(s) || "yes".equalsIgnoreCase(s);
	}

	public static int getScreenOrientation()
	{
		return App.get().getResources().getConfiguration().orientation;
	}

	/**
	 * True when the active network is connected.
	 */
	public static boolean isNetworkUp()
	{
		ConnectivityManager cm = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * With auto-rotate off in the system settings, the activity keeps its current orientation.
	 */
	public static void accelerometerCheck(Activity activity)
	{
		if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		}
	}
}
