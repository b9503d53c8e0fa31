/*
 * Launches Main against the stub server and prints whichever outcome appears first: the message of
 * a showing alert, or the class of the activity Main started.
 */
package com.zalralor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.zalralor.app_32670.startup.Main;
import com.zalralor.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The host's part: serves stubs/www, launches Main and prints its first screen. Run it with
 * mvn test -Dtest=RunApp; plain mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp
{
	@Test
	public void run() throws Exception
	{
		StubServer server = StubServer.start(new File("stubs/www"));
		try {
			final Main main = Robolectric.buildActivity(Main.class).setup().get();
			// Waits until a dialog exists or Main is finishing; the result is ignored, so a
			// timeout still prints something.
			Looping.until(() -> ShadowDialog.getLatestDialog() != null || main.isFinishing());
			Dialog dialog = ShadowDialog.getLatestDialog();
			Intent started = shadowOf(main).getNextStartedActivity();
			// A dialog that exists but is no longer showing falls through to the started activity,
			// which prints "nothing" when Main started none.
			if (dialog instanceof AlertDialog && dialog.isShowing()) {
				System.out.println("On screen: dialog: " + shadowOf((AlertDialog) dialog).getMessage());
			} else {
				System.out.println("On screen: " + (started == null ? "nothing" : started.getComponent().getClassName()));
			}
		} finally {
			// Stopping in finally frees port 8642 even if the launch throws.
			server.stop();
		}
	}
}
