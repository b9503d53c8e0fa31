package com.zalralor.helpers;

import android.app.Activity;

import com.actionbarsherlock.view.MenuItem;

/**
 * Handles the options menu items that every screen shares.
 */
public class MenuHelper
{
	private static final MenuHelper INSTANCE = new MenuHelper();

	public static MenuHelper get()
	{
		return INSTANCE;
	}

	/**
	 * The home item finishes the activity.
	 */
	public boolean handleMenuOption(MenuItem item, Activity activity)
	{
		if (item.getItemId() != android.R.id.home) return false;
		activity.finish();
		return true;
	}
}
