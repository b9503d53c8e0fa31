/*
 * Drives the MailingList screen against a stub server rooted in a temporary folder, so each POST
 * to mailing_list lands in a file the test reads back. Tests fill the three inputs, press Submit,
 * then check the toast, whether the screen finishes, the posted body, and the locked state an age
 * under thirteen produces.
 */
package com.zalralor.app_32670.mailinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralor.Looping;
import com.zalralor.app_32670.R;
import com.zalralor.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MailingListTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StubServer server;
	private MailingList screen;
	private File posted;

	@Before
	public void setUp() throws Exception
	{
		server = StubServer.start(folder.getRoot());
		// The stub server appends each POST body plus a newline here, so the file not existing
		// proves nothing was sent.
		posted = new File(folder.getRoot(), "mailing_list");
		screen = Robolectric.buildActivity(MailingList.class).setup().get();
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	/** Fills the name, email and age inputs and presses Submit. */
	private void submit(String... values)
	{
		LinearLayout content = (LinearLayout) screen.findViewById(R.id.mailing_list_content);
		// Guards the index-based filling below: the inputs must be the container's only three
		// children, in name, email, age order.
		assertEquals(3, content.getChildCount());
		for (int i = 0; i < values.length; i++) ((EditText) content.getChildAt(i)).setText(values[i]);
		screen.findViewById(R.id.submit_button).performClick();
	}

	@Test
	public void fullFormIsPostedAndScreenCloses() throws Exception
	{
		submit("Ann", "ann@example.com", "30");
		assertTrue(Looping.until(screen::isFinishing));
		// The @ arrives form-encoded as %40, and the trailing newline is added by the stub server,
		// not the app.
		assertEquals("name=Ann&email=ann%40example.com&age=30\n", new String(Files.readAllBytes(posted.toPath())));
		assertEquals(screen.getString(R.string.feedback_submitted), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFieldToastsAndSendsNothing()
	{
		submit("Ann", "", "30");
		assertEquals(screen.getString(R.string.mailing_list_field_required), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertFalse(posted.exists());
	}

	@Test
	public void ageUnderThirteenLocksTheList()
	{
		submit("Ann", "ann@example.com", "12");
		assertLocked();
		assertFalse(posted.exists());
		// A fresh activity must show the lock too, so the under-age result outlives the instance
		// that recorded it.
		screen = Robolectric.buildActivity(MailingList.class).setup().get();
		assertLocked();
	}

	private void assertLocked()
	{
		TextView error = (TextView) screen.findViewById(R.id.error_msg);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(screen.getString(R.string.mailing_list_copa_error_message), error.getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.scrollview).getVisibility());
	}
}
