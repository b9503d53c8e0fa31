package com.zalralor.adnetwork;

import android.app.Activity;
import android.util.Log;

import com.zalralor.helpers.Strings;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows no ads and logs each call.
 */
public class StubAdNetwork implements IAdNetwork
{
	public static final String TAG = StubAdNetwork.class.getName();
	private final String screen;

	public StubAdNetwork(Activity activity)
	{
		screen = activity.getClass().getSimpleName();
	}

	public void requestAd() { Log.i(TAG, Strings.build("requestAd for ", screen)); }

	public void pause() { Log.i(TAG, Strings.build("pause for ", screen)); }

	public void resume() { Log.i(TAG, Strings.build("resume for ", screen)); }

	public void destroy() { Log.i(TAG, Strings.build("destroy for ", screen)); }
}
