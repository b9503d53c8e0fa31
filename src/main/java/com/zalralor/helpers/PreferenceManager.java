/*
 * Wraps the default SharedPreferences of the context that App holds, looked up on each call, so
 * App.set must run first.
 */
package com.zalralor.helpers;

import android.content.SharedPreferences;

/**
 * Reads and writes the app's SharedPreferences.
 */
public class PreferenceManager
{
	private static final PreferenceManager INSTANCE = new PreferenceManager();

	public static PreferenceManager get()
	{
		return INSTANCE;
	}

	private SharedPreferences prefs()
	{
		return android.preference.PreferenceManager.getDefaultSharedPreferences(App.get());
	}

	public boolean getBoolean(String key)
	{
		return prefs().getBoolean(key, false);
	}

	public void setBoolean(String key, boolean value)
	{
		// apply saves in the background, but a read right after already sees the new value.
		prefs().edit().putBoolean(key, value).apply();
	}

	public String getString(String key)
	{
		return prefs().getString(key, null);
	}
}
