package com.zalralor.config;

import android.util.Log;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.zalralor.app_32670.R;
import com.zalralor.helpers.App;

/**
 * The app's configuration, read once from raw/config.plist.
 */
public class ConfigManager
{
	public static final String TAG = ConfigManager.class.getName();
	private static ConfigManager instance;
	private NSDictionary config = new NSDictionary();

	private ConfigManager()
	{
		try {
			config = (NSDictionary) PropertyListParser.parse(App.get().getResources().openRawResource(R.raw.config));
		} catch (Exception e) {
			Log.e(TAG, "Could not read the config", e);
		}
	}

	public static synchronized ConfigManager get()
	{
		if (instance == null) instance = new ConfigManager();
		return instance;
	}

	/**
	 * The value under the key that the string resource names; "" when absent.
	 */
	public String getValue(int key)
	{
		NSObject value = getData(key);
		return value == null ? "" : value.toString();
	}

	public NSObject getData(int key)
	{
		return config.objectForKey(App.get().getString(key));
	}

	/**
	 * True when this app is the Core.
	 */
	public boolean isCore()
	{
		return getValue(R.string.K_CORE).equals("1");
	}
}
