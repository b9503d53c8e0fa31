package com.zalralor.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * Keeps the device's last known location.
 */
public class LocationHelper
{
	public static final String TAG = LocationHelper.class.getName();
	private static Location lastLocation;

	/**
	 * Keeps the last known location when the app may read it.
	 */
	public static void init()
	{
		Context c = App.get();
		if (c.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			Log.i(TAG, "No location permission");
			return;
		}
		lastLocation = ((LocationManager) c.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}
}
