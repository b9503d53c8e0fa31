package com.zalralor.adnetwork;

import android.app.Activity;

/**
 * Hands a screen its ad network.
 */
public class AdNetworkHelper
{
	public static IAdNetwork getAdNetwork(Activity activity)
	{
		return new StubAdNetwork(activity);
	}
}
