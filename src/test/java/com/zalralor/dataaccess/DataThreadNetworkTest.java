/*
 * Runs DataThreadNetwork synchronously against a plist served by the stub server and records each
 * listener callback. Each callback is flattened into calls as name, payload, key, url, type and
 * arg, so fetch checks the last four and the tests read the first two. Cases cover a locations
 * feed that is parsed and cached, an unknown type, an empty list with and without forced
 * readiness, and a failed request.
 */
package com.zalralor.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalralor.app_32670.locations.LocationsModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.App;
import com.zalralor.helpers.UrlUtils;
import com.zalralor.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DataThreadNetworkTest
{
	private static final String URL = "http://localhost:8642/feed";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StubServer server;

	/** The callback's name and arguments. */
	private final List<Object> calls = new ArrayList<Object>();
	/**
	 * Both callbacks append six entries, so each index means the same thing whichever callback
	 * fired.
	 */
	private final OnNetworkDataListener listener = new OnNetworkDataListener() {
		public void onCacheReady(AbstractDataRowModel model, Integer key, String url, String type, Object arg) {
			calls.addAll(Arrays.asList("ready", model, key, url, type, arg));
		}
		public void onCacheError(Exception e, Integer key, String url, String type, Object arg) {
			calls.addAll(Arrays.asList("error", e, key, url, type, arg));
		}
	};

	@Before
	public void setUp() throws Exception
	{
		App.set(RuntimeEnvironment.getApplication());
		server = StubServer.start(folder.getRoot());
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	private void serve(String body) throws IOException
	{
		// Wraps the given entries in a plist dict, the shape the feed parser reads.
		Files.write(new File(folder.getRoot(), "feed").toPath(), ("<plist version=\"1.0\"><dict>" + body + "</dict></plist>").getBytes());
	}

	private void fetch(String url, String type)
	{
		// Calling run directly keeps the fetch on the test thread, so the callbacks have fired by
		// the time it returns.
		new DataThreadNetwork(url, type, listener, 42, "arg").run();
		// Indices 2 to 5 belong to the first callback recorded since the last clear, so this
		// checks the call just made only when calls was empty.
		assertEquals(Arrays.asList(42, url, type, "arg"), calls.subList(2, 6));
	}

	@Test
	public void locationsFeedIsParsedCachedAndReported() throws Exception
	{
		String venue = "<dict><key>id</key><string>%d</string><key>name</key><string>Hall</string>"
			+ "<key>image</key><string>http://img/%d.png</string><key>geolat</key><real>1.5</real><key>geolong</key><real>2.5</real>"
			+ "<key>address</key><string>a</string><key>city</key><string>c</string><key>state</key><string>s</string>"
			+ "<key>zip</key><string>z</string><key>phone</key><string>p</string></dict>";
		serve("<key>venues</key><array>" + String.format(venue, 1, 1) + String.format(venue, 2, 2) + "</array>");
		fetch(URL, "Locations");
		assertEquals("ready", calls.get(0));
		List<?> rows = ((LocationsModel) calls.get(1)).getData();
		assertEquals(2, rows.size());
		Map<?, ?> row = (Map<?, ?>) rows.get(1);
		// Only five of the ten venue keys survive parsing; address, city, state, zip and phone are
		// dropped.
		assertEquals(new TreeSet<Object>(Arrays.asList("id", "name", "image", "geolat", "geolong")), new TreeSet<Object>(row.keySet()));
		// The image url gains a size query carrying the default limit.
		assertEquals("http://img/2.png?size=" + UrlUtils.DEFAULT_SIZE_LIMIT, row.get("image"));
		assertEquals("2", row.get("id"));
		// The model is serialized to a file named after the key, 42, in the app's files dir, and
		// reading it back must give the same rows.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(App.get().getFilesDir(), "42")))) {
			assertEquals(rows, ((LocationsModel) in.readObject()).getData());
		}
	}

	@Test
	public void unknownTypeReportsNullModel()
	{
		fetch(URL, "Nothing");
		// A type with no matching model fires the error callback with this message.
		assertEquals("DataModel is Null", ((Exception) calls.get(1)).getMessage());
	}

	@Test
	public void emptyListIsAnErrorUnlessTheModelForcesDataReady() throws Exception
	{
		serve("<key>news</key><array/><key>favorites</key><array/>");
		fetch(URL, "News");
		// An empty news list is reported as an error, while FavoritesModel forces data ready, so
		// its empty list comes back ready.
		assertEquals("Zero Records", ((Exception) calls.get(1)).getMessage());
		calls.clear();
		fetch(URL, "Favorites");
		assertEquals("ready", calls.get(0));
	}

	@Test
	public void failedFetchReportsItsException()
	{
		fetch("http://localhost:8642/missing", "News");
		assertEquals("error", calls.get(0));
		// No file is named missing, so the stub's 404 surfaces as an IOException in the error
		// callback.
		assertTrue(calls.get(1) instanceof IOException);
	}
}
