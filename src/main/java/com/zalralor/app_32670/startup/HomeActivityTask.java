/*
 * Last startup step: initialises LocationHelper, starts Home and finishes the current activity.
 */
package com.zalralor.app_32670.startup;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.zalralor.app_32670.home.Home;
import com.zalralor.helpers.App;
import com.zalralor.helpers.LocationHelper;

class HomeActivityTask extends StartupTaskAbstract
{
	
	static final String TAG = HomeActivityTask.class.getName();
	private FragmentActivity activity;

	HomeActivityTask(FragmentActivity a, Handler target)
	{
		super(target);
		
		this.activity=a;
	}

	
	
	@Override
	public void execute()
	{
		Log.i(TAG, "Starting home activity");
		preHomeSetup();
		
		Intent homeIntent = new Intent(App.get(), Home.class);
		activity.startActivity(homeIntent);
		// Finishing removes this activity, so going back from Home does not return to it.
		activity.finish();
	}
	
	
	private void preHomeSetup() 
	{
		// Runs before Home starts.
		LocationHelper.init();
	}
	
}
