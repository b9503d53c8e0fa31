package com.zalralor.helpers;

import android.util.SparseArray;
import android.widget.Toast;

/**
 * Toasts. A toast shown under an id replaces the last one shown under it.
 */
public class MoroToast
{
	private static final SparseArray<Toast> shown = new SparseArray<Toast>();

	public static void makeText(int resId, int duration)
	{
		Toast.makeText(App.get(), resId, duration).show();
	}

	public static void makeText(int resId, int duration, int id)
	{
		Toast last = shown.get(id);
		if (last != null) last.cancel();
		Toast toast = Toast.makeText(App.get(), resId, duration);
		shown.put(id, toast);
		toast.show();
	}
}
