package com.zalralor.framework;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.zalralor.app_32670.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.App;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;

/**
 * I am the base FragmentActivity, with the configuration, preferences and background that
 * AbstractActivity gives its screens.
 */
public abstract class AbstractActivityII extends FragmentActivity
{
	/** The handler. */
	protected Handler handler = new Handler();

	/** The conf man. */
	protected ConfigManager confMan;

	/** The pref man. */
	protected PreferenceManager prefMan;

	/** The background image view. */
	protected ImageView backgroundImageView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		App.set(getApplicationContext());
		confMan = ConfigManager.get();
		prefMan = PreferenceManager.get();
	}

	/**
	 * The action bar shows the up arrow.
	 */
	protected void configActionBar()
	{
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public boolean hasBackgroundImage()
	{
		return !Utils.isEmpty(getBackgroundImageUrl());
	}

	protected String getBackgroundImageUrl()
	{
		return "";
	}

	/**
	 * Loads the background image into R.id.background_image; call it after setContentView.
	 */
	protected void initBackground()
	{
		if (hasBackgroundImage()) {
			backgroundImageView = (ImageView) findViewById(R.id.background_image);
			ViewBuilder.backgroundImage(getBackgroundImageUrl(), backgroundImageView);
		}
	}
}
