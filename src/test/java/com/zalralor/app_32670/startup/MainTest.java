/*
 * Runs Main's startup against a stub server: a disclaimer dialog, then an update check that reads
 * launcher_info/32670, whose answer is an apk url and a version. Helpers write that answer, stage
 * a fake apk with chosen signatures, and step through dialogs by running the looper until a new
 * one shows, then pressing a button. Tests cover declining and accepting the disclaimer, declining
 * or taking the update, a signature mismatch, a missing answer, and recreating the screen while a
 * dialog shows.
 */
package com.zalralor.app_32670.startup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.zalralor.Looping;
import com.zalralor.app_32670.R;
import com.zalralor.app_32670.home.Home;
import com.zalralor.helpers.App;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Versions;
import com.zalralor.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StubServer server;
	private Main main;

	@Before
	public void setUp() throws Exception
	{
		server = StubServer.start(folder.getRoot());
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	private void serveUpdate(String answer) throws Exception
	{
		// The stub server answers GET /launcher_info/32670 with this file; the answer is the
		// download url, a comma, then the version.
		File file = new File(folder.getRoot(), "launcher_info/32670");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), answer.getBytes());
	}

	/** Serves a newer package, signs the app with key 0a and the package with the given key. */
	private void serveApk(String key) throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		App.set(app);
		// Marks the disclaimer as accepted, so the first dialog after launch is the update prompt.
		PreferenceManager.get().setBoolean("hasAcceptedDisclaimer", true);
		serveUpdate("http://localhost:8642/app.apk,2.0");
		Files.write(new File(folder.getRoot(), "app.apk").toPath(), "package".getBytes());
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		// The installed app is signed with 0a and the downloaded archive with the given key, so
		// "0a" matches and "0b" does not.
		pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0a") };
		PackageInfo archive = new PackageInfo();
		archive.signatures = new Signature[] { new Signature(key) };
		// The archive info is keyed by the path where Main saves the download,
		// files/download/app.apk.
		pm.setPackageArchiveInfo(new File(app.getFilesDir(), "download/app.apk").getPath(), archive);
	}

	/** Runs the looper until a new dialog shows, and returns it. */
	private AlertDialog shown(Dialog last) throws Exception
	{
		// Comparing against last skips the dialog already handled, and isShowing skips one created
		// but not yet shown; the assert fails once Looping gives up.
		assertTrue(Looping.until(() -> ShadowDialog.getLatestDialog() != last && ShadowDialog.getLatestDialog().isShowing()));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void press(Dialog last, int button) throws Exception
	{
		shown(last).getButton(button).performClick();
	}

	private Main launch()
	{
		// Keeps the activity in main, where startedHome and the tests read it.
		return main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private boolean startedHome()
	{
		// Peeking leaves the intent queued, so a later check can still take it.
		Intent intent = shadowOf(main).peekNextStartedActivity();
		return intent != null && intent.getComponent().getClassName().equals(Home.class.getName());
	}

	@Test
	public void acceptedDisclaimerAndDeclinedUpdateReachHome() throws Exception
	{
		serveUpdate("http://localhost:8642/app.apk,1.1");
		launch();
		press(null, AlertDialog.BUTTON_POSITIVE);
		Dialog disclaimer = ShadowDialog.getLatestDialog();
		// The first press accepted the disclaimer; this waits for the next dialog, the update
		// prompt, and declines it.
		press(disclaimer, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(Looping.until(this::startedHome));
		assertTrue(main.isFinishing());
		assertTrue(PreferenceManager.get().getBoolean("hasAcceptedDisclaimer"));
	}

	@Test
	public void dialogsOutliveRecreation() throws Exception
	{
		serveUpdate("http://localhost:8642/app.apk,1.1");
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Dialog disclaimer = shown(null);
		// Recreation shows a new disclaimer; press waits for a dialog other than the old one and
		// accepts that one.
		main = controller.recreate().get();
		press(disclaimer, AlertDialog.BUTTON_POSITIVE);
		Dialog prompt = shown(ShadowDialog.getLatestDialog());
		// The prompt, too, must come back as a new dialog after recreation and still lead Home
		// when declined.
		main = controller.recreate().get();
		press(prompt, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(Looping.until(this::startedHome));
	}

	@Test
	public void declinedDisclaimerEndsStartup() throws Exception
	{
		launch();
		// With nothing marked accepted, the first dialog is the disclaimer; declining it must end
		// startup without starting any screen.
		press(null, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(Looping.until(main::isFinishing));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(PreferenceManager.get().getBoolean("hasAcceptedDisclaimer"));
	}

	@Test
	public void yesOnApkSavesItAndStartsInstaller() throws Exception
	{
		serveApk("0a");
		launch();
		press(null, AlertDialog.BUTTON_POSITIVE);
		// Waits for a start-for-result intent; peek leaves it queued for the next line to take.
		assertTrue(Looping.until(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
		assertEquals(402, shadowOf(main).getNextStartedActivityForResult().requestCode);
		File saved = new File(main.getFilesDir(), "download/app.apk");
		// The saved file must hold exactly the bytes the stub served.
		assertArrayEquals("package".getBytes(), Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void apkOfAnotherKeyIsDroppedAndStartupGoesOn() throws Exception
	{
		serveApk("0b");
		launch();
		press(null, AlertDialog.BUTTON_POSITIVE);
		assertTrue(Looping.until(this::startedHome));
		// A download whose signature differs from the app's is deleted, and startup carries on to
		// Home.
		assertFalse(new File(main.getFilesDir(), "download/app.apk").exists());
	}

	@Test
	public void missingUpdateAnswerToastsAndReachesHome() throws Exception
	{
		// No update answer is written, so the GET gets the stub's 404 and Main shows the retry
		// toast before going Home.
		App.set(RuntimeEnvironment.getApplication());
		PreferenceManager.get().setBoolean("hasAcceptedDisclaimer", true);
		launch();
		assertTrue(Looping.until(this::startedHome));
		assertEquals(main.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void compareVersionGoesNumberByNumber()
	{
		// The parts compare as numbers: 10 beats 9 even though "1.10" sorts before "1.9" as text;
		// equal versions are not newer.
		assertTrue(Versions.compareVersion("1.9", "1.10"));
		assertFalse(Versions.compareVersion("1.10", "1.10"));
	}
}
