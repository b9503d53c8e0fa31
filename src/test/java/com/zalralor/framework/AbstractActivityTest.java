/*
 * Checks two behaviours of the base activity through real screens: Home takes its category id from
 * the launch intent and from each later new intent, and a screen with a serviceUrl posts its
 * session report when it stops.
 */
package com.zalralor.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.zalralor.Looping;
import com.zalralor.app_32670.home.Home;
import com.zalralor.constants.IntentExtras;
import com.zalralor.stubs.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AbstractActivityTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A screen that reports its session. */
	public static class TrackedScreen extends AbstractActivity
	{
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Set after super.onCreate, which still leaves it in place before stop sends the
			// report.
			serviceUrl = "http://localhost:8642/sessions";
		}
	}

	@Test
	public void homeReadsCategoryFromLaunchAndNewIntent()
	{
		String key = IntentExtras.get("categoryId");
		Intent launch = new Intent(RuntimeEnvironment.getApplication(), Home.class).putExtra(key, "7");
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class, launch).setup();
		assertEquals("7", controller.get().categoryId);
		controller.newIntent(new Intent().putExtra(key, "9"));
		assertEquals("9", controller.get().categoryId);
		controller.newIntent(new Intent().putExtra("other", "1"));
		// An intent without the category extra resets the id to "0" instead of keeping "9".
		assertEquals("0", controller.get().categoryId);
	}

	@Test
	public void trackedScreenPostsItsSessionWhenItStops() throws Exception
	{
		StubServer server = StubServer.start(folder.getRoot());
		try {
			Robolectric.buildActivity(TrackedScreen.class).setup().pause().stop();
			File posted = new File(folder.getRoot(), "sessions");
			// The report is posted from its own thread, so the test polls until the stub server
			// has written the file.
			assertTrue(Looping.until(posted::exists));
			// The body holds the screen's simple name and the elapsed milliseconds, plus the
			// newline the stub server appends.
			assertTrue(new String(Files.readAllBytes(posted.toPath())).matches("screen=TrackedScreen&duration=\\d+\n"));
		} finally {
			server.stop();
		}
	}
}
