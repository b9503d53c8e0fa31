/*
 * Checks at startup whether a newer app version is published and, if so, offers to install it.
 * execute reads a config value and a string resource; if neither enables the check, it sends
 * message 3 to Main's startup handler. Otherwise DetermineCurrentVersionTask fetches a
 * "url,version" reply off the main thread. Its onPostExecute then reports an error, shows
 * AppUpdatePrompt, or sends message 3. The prompt builds a fresh AppUpdateTask that carries
 * downloadUrl. Its Yes button runs GetNewVersionTask, which either downloads an .apk, checks that
 * its signature matches, and opens it, or simply opens a plain URL.
 */
package com.zalralor.app_32670.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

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
import java.util.Arrays;

class AppUpdateTask extends StartupTaskAbstract
{
	static final String TAG = AppUpdateTask.class.getName();
	private ConfigManager confMan = ConfigManager.get();
	private FragmentActivity activity;
	/**
	 * Bound to the main looper, so code running on AsyncTask worker threads can post toasts and
	 * activity starts back to the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The background check writes both fields and onPostExecute reads them. AppUpdatePrompt sets
	 * downloadUrl directly on its own new instance.
	 */
	private String downloadUrl, latestVersion;

	
	AppUpdateTask(FragmentActivity a, Handler target)
	{
		super(target);
		
		this.activity = a;
	}

	
	public void execute()
	{	
		// The config value must be exactly "1" to count as enabled.
		boolean updateCheck = confMan.getValue(R.string.K_ANDROID_UPDATE_CHECK).equals("1");
		
		// Non-short-circuit OR, so the check is skipped only when both flags are off. For example,
		// config "0" with check_version false sends message 3 at once.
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
	
	
	/**
	 * Can be called from a worker thread, so the toast is posted to the main handler. Message 3 is
	 * still sent, so startup continues after a failed update.
	 */
	private void error(final Exception e)
	{
		Log.e(TAG, "Unexpected error with version update", e);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				MoroToast.makeText(R.string.error_try_again, Toast.LENGTH_LONG);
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
			
				// The reply needs at least two comma-separated fields. With fewer, or on any
				// exception, both fields keep their earlier values, which start as null.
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
			// Runs on the main thread. An empty downloadUrl covers both a failed request and a
			// malformed reply.
			if (Utils.isEmpty(downloadUrl)) 
			{
				error(new Exception("downloadUrl variable unexpectedly empty. Aborting."));
			} 
			else if (needsUpdate()) 
			{
				Log.w(TAG, "Version check complete. Application needs update!");
				AppUpdatePrompt prompt = new AppUpdatePrompt();
				Bundle args = new Bundle();
				args.putString("downloadUrl", downloadUrl);
				prompt.setArguments(args);
				prompt.show(activity.getSupportFragmentManager(), "app_update");
			} 
			else 
			{
			
				Log.i(TAG, "Version check complete. Application is up-to-date.");
				Message msg = Message.obtain(Main.getStartupHandler(), 3);
				msg.sendToTarget();
				
			}
		}
		
		/**
		 * The result of Versions.compareVersion(installed versionName, latestVersion) is the
		 * answer as it stands. If the package lookup fails, it falls back to false.
		 */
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
				
				// Any URL containing ".apk" anywhere is downloaded as a package. Every other URL
				// is handed to a viewer.
				if (downloadUrl.indexOf(".apk") > -1)
				{
					Log.i(TAG, "Downloading new .apk file...");
					
					URL url = new URL(downloadUrl);
					HttpURLConnection c = (HttpURLConnection) url.openConnection();
					c.setRequestMethod("GET");
					c.connect();
					
					String appApk = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
					
					// Output the downloaded file into a stream, in the app's own storage
					File dir = new File(activity.getFilesDir(), "download");
					dir.mkdirs();
					File outputFile = new File(dir, appApk);
					// The stream is opened before the try, so the finally block can always close
					// it together with the input and the connection.
					final FileOutputStream fos = new FileOutputStream(outputFile);
					InputStream is = null;
					try
					{
						is = c.getInputStream();
		
						// Copy the buffer to the application stream
						byte[] buffer = new byte[1024];
						int len = 0;
						// Copies in 1 KB chunks until read returns -1 at end of stream.
						while ((len = is.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
						}
					}
					finally
					{
						fos.close();
						if (is != null) is.close();
						c.disconnect();
					}
		
					// Hand on only a package signed with this app's own key
					PackageManager pm = activity.getPackageManager();
					PackageInfo update = pm.getPackageArchiveInfo(outputFile.getPath(), PackageManager.GET_SIGNATURES);
					Signature[] own = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
					// Arrays.equals needs the same signatures in the same order. Unreadable
					// archive info also fails the check, and the deleted file's exception then
					// reaches error().
					if (update == null || update.signatures == null || !Arrays.equals(update.signatures, own))
					{
						outputFile.delete();
						throw new Exception("Downloaded package is not signed with this app's key");
					}
		
					// Open the downloaded package with the installer
					resultIntent = new Intent(Intent.ACTION_VIEW);
					
					resultIntent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
				
					Log.i(TAG, "Downloading complete. startActivityForResult() executing");
				}
				else
				{
					Log.i(TAG, "Navigating to plain url for update (non-APK)...");
					resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
				}
				
				
				// doInBackground runs on a worker thread, so the activity start is posted to the
				// main thread.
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
							MoroToast.makeText(R.string.error_save_failed, Toast.LENGTH_LONG);
							Log.e(TAG, "Unexpected error with version update. ".concat(e.toString()));
						}
					}
				});
			
			}
			catch (Exception e)
			{
				// Any failure while downloading, checking or building the intent ends here, which
				// shows a toast and sends message 3.
				error(e);
			}
			
			return null;
		}
	}
	
	
	/**
	 * Public static so the fragment manager can re-create it. Yes starts the download, and No
	 * dismisses and sends message 3.
	 */
	public static class AppUpdatePrompt extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// the link comes in the arguments, so that a re-created prompt has it too
			final AppUpdateTask task = new AppUpdateTask(getActivity(), Main.getStartupHandler());
			// Reads the "downloadUrl" argument that onPostExecute stored before showing the
			// prompt.
			task.downloadUrl = getArguments().getString("downloadUrl");
			AlertDialog.Builder b = new AlertDialog.Builder(task.activity)
			.setIcon(R.drawable.icon)
			.setMessage(task.activity.getString(R.string.application_download_text))
			.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					task.new GetNewVersionTask().execute();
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
