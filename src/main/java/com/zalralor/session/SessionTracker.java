package com.zalralor.session;

import android.util.Log;

import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.Strings;

/**
 * Reports how long each tracked screen was shown.
 */
public class SessionTracker
{
	public static final String TAG = SessionTracker.class.getName();
	private static final SessionTracker INSTANCE = new SessionTracker();

	public static SessionTracker get()
	{
		return INSTANCE;
	}

	public Session newSession(String url, Class<?> activityClass)
	{
		return new Session(url, activityClass.getSimpleName(), System.currentTimeMillis());
	}

	/**
	 * Posts the screen's name and duration to the session's url, off the UI thread.
	 */
	public void stopSession(final Session session)
	{
		final String body = Strings.build("screen=", session.screen, "&duration=", System.currentTimeMillis() - session.start);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpClient.get().makeHttpPostRequest(session.url, body);
				} catch (Exception e) {
					Log.e(TAG, "Session report failed", e);
				}
			}
		}).start();
	}
}
