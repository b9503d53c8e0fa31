package com.zalralor.config;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.zalralor.helpers.Utils;

/**
 * The colours and backgrounds that the config gives.
 */
public class ThemeManager
{
	private static final ThemeManager INSTANCE = new ThemeManager();

	/** Makes the theme's drawables. */
	public static final DrawableFactory FACTORY = new DrawableFactory();

	public static ThemeManager get()
	{
		return INSTANCE;
	}

	/**
	 * The colour under the key; black when absent.
	 */
	public int getColor(int key)
	{
		String value = ConfigManager.get().getValue(key);
		return Utils.isEmpty(value) ? Color.BLACK : Color.parseColor(value);
	}

	public String getBackgroundUrl(int key)
	{
		return ConfigManager.get().getValue(key);
	}

	public static class DrawableFactory
	{
		public Drawable newSemiTransparentDrawable()
		{
			return new ColorDrawable(0x99000000);
		}
	}
}
