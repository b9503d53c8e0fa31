package com.zalralor.app_32670.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.zalralor.app_32670.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.App;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.Versions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class AppUpdateTask extends StartupTaskAbstract
{
	static final String TAG = AppUpdateTask.class.getName();
	private ConfigManager confMan = ConfigManager.get();
	private FragmentActivity activity;
	private Handler handler = new Handler(Looper.getMainLooper());
	private String downloadUrl, latestVersion;

	
	AppUpdateTask(FragmentActivity a, Handler target)
	{
		super(target);
		
		this.activity = a;
	}

	
	public void execute()
	{	
		boolean updateCheck = confMan.getValue(R.string.K_ANDROID_UPDATE_CHECK).equals("1");
		
		if (!(updateCheck | Utils.isTrue(App.get().getString(R.string.check_version))))
		{
			Log.i(TAG, "No update check used");
			Message msg = Message.obtain(Main.getStartupHandler(), 3);
			msg.sendToTarget();
		} else 
		{
			new DetermineCurrentVersionTask().execute();
		}
	}
	
	
	private void error(final Exception e)
	{
		Log.e(TAG, "Unexpected error with version update", e);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				MoroToast.makeText(R.string.error_try_again, 1);
			}
		});
		
		Message msg = Message.obtain(Main.getStartupHandler(), 3);
		msg.sendToTarget();
	}
	
	
	
	
	private class DetermineCurrentVersionTask extends AsyncTask<Void, Void, Void>
	{		
		@Override
		protected Void doInBackground(Void... params)
		{
			try 
			{
				Log.i(TAG, "Performing version check....");
				
				String url = Strings.build(App.get().getString(R.string.launcher_info_url), App.get().getString(R.string.app_id));
				HttpClient httpClient = HttpClient.get();
				
				// sample content: http://updates.example/test.apk,1.0.1
				String[] tokens = httpClient.makeHttpGetRequestGetString(url).split(",");
			
				if (tokens != null && tokens.length > 1) 
				{
					downloadUrl = tokens[0];
					latestVersion = tokens[1];
				}
			} 
			catch (Exception e)
			{
				Log.e(TAG, "An unexpected error has occurred while checking the client's current version", e);
			}
			
			return null;
		}
		
		
		protected void onPostExecute(Void result)
		{
			if (Utils.isEmpty(downloadUrl)) 
			{
				error(new Exception("downloadUrl variable unexpectedly empty. Aborting."));
			} 
			else if (needsUpdate()) 
			{
				Log.w(TAG, "Version check complete. Application needs update!");
				new AppUpdatePrompt().show(activity.getSupportFragmentManager(), "app_update");
			} 
			else 
			{
			
				Log.i(TAG, "Version check complete. Application is up-to-date.");
				Message msg = Message.obtain(Main.getStartupHandler(), 3);
				msg.sendToTarget();
				
			}
		}
		
		private boolean needsUpdate()
		{
			boolean updateNeeded = false;
	
			try 
			{
				final Context context = App.get();
				final PackageInfo packageInfo = context.getPackageManager().
								getPackageInfo(context.getPackageName(), 0);
	
				String currentVersion = packageInfo.versionName;
				
				updateNeeded = Versions.compareVersion(currentVersion, latestVersion);
	
			} catch (PackageManager.NameNotFoundException e)
			{
				Log.e(TAG, "", e);
			}
	
			return updateNeeded;
		}
	}

	
	
	
	private class GetNewVersionTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			try 
			{
				Log.i(TAG, Strings.build(
						"Application download url: ",downloadUrl));
				
				final Intent resultIntent;
				
				if (downloadUrl.indexOf(".apk") > -1)
				{
					Log.i(TAG, "Downloading new .apk file...");
					
					URL url = new URL(downloadUrl);
					HttpURLConnection c = (HttpURLConnection) url.openConnection();
					c.setRequestMethod("GET");
					c.setDoOutput(true);
					c.connect();
					
					String appApk = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
					
					// Output the downloaded file into a stream
					final String PATH = Environment.getExternalStorageDirectory() + "/download/";
					File file = new File(PATH);
					file.mkdirs();
					File outputFile = new File(file, appApk);
					final FileOutputStream fos = new FileOutputStream(outputFile);
		
					InputStream is = c.getInputStream();
		
					// Copy the buffer to the application stream
					byte[] buffer = new byte[1024];
					int len1 = 0;
					while ((len1 = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len1);
					}
					fos.close();
					is.close();
		
					c.disconnect();
		
					// Open the downloaded package with the installer
					resultIntent = new Intent(Intent.ACTION_VIEW);
					
					File installFileUri = new File(
							Environment.getExternalStorageDirectory() + "/download/" + appApk);
		
					resultIntent.setDataAndType(Uri.fromFile(installFileUri), "application/vnd.android.package-archive");
				
					Log.i(TAG, "Downloading complete. startActivityForResult() executing");
				}
				else
				{
					Log.i(TAG, "Navigating to plain url for update (non-APK)...");
					resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
				}
				
				
				handler.post(new Runnable() 
				{
					@Override
					public void run() 
					{
						try 
						{
							activity.startActivityForResult(resultIntent, 402);
						}
						catch (Exception e)
						{
							MoroToast.makeText(R.string.error_save_failed, 1);
							Log.e(TAG, "Unexpected error with version update. ".concat(e.toString()));
						}
					}
				});
			
			}
			catch (Exception e)
			{
				error(e);
			}
			
			return null;
		}
	}
	
	
	private class AppUpdatePrompt extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			AlertDialog.Builder b = new AlertDialog.Builder(activity)
			.setIcon(R.drawable.icon)
			.setMessage(activity.getString(R.string.application_download_text))
			.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					new GetNewVersionTask().execute();
				}
			})
			.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					dialog.dismiss();
					Log.w(TAG, "User rejected version update");
					Message msg = Message.obtain(Main.getStartupHandler(), 3);
					msg.sendToTarget();
				}
			});

			return b.create();
		}
	}
}
