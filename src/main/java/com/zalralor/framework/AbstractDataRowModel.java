package com.zalralor.framework;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.zalralor.helpers.App;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * I am a data model built from a feed: a list of rows, each a map of plain strings, so that the
 * model serializes.
 */
public abstract class AbstractDataRowModel implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The rows. */
	protected ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

	/** Whether an empty list still counts as data ready. */
	protected boolean dataReadyForced;

	public List<HashMap<String, String>> getData()
	{
		return data;
	}

	public boolean isDataReadyForced()
	{
		return dataReadyForced;
	}

	/**
	 * Fetches the feed at url and parses the list under listKey.
	 */
	protected void parseFeed(String url, String listKey) throws Exception
	{
		NSDictionary dict = (NSDictionary) PropertyListParser.parse(HttpClient.get().makeHttpGetRequestGetBytes(url));
		parseSimpleList(dict, listKey, null);
	}

	/**
	 * Adds one row for each dictionary of the array under listKey, the omitted keys left out.
	 */
	protected void parseSimpleList(NSDictionary dict, String listKey, List<String> omittedKeys)
	{
		NSObject list = dict.objectForKey(listKey);
		if (!(list instanceof NSArray)) return;
		for (NSObject item : ((NSArray) list).getArray()) {
			HashMap<String, String> row = new HashMap<String, String>();
			for (Map.Entry<String, NSObject> entry : ((NSDictionary) item).entrySet()) {
				if (omittedKeys == null || !omittedKeys.contains(entry.getKey())) row.put(entry.getKey(), entry.getValue().toString());
			}
			data.add(row);
		}
	}

	/**
	 * Makes each row's image url, under the key that the string resource names, ask for that size.
	 */
	protected void ensureMaxImageSize(int key, int limit)
	{
		String name = App.get().getString(key);
		for (HashMap<String, String> row : data) {
			String url = row.get(name);
			if (!Utils.isEmpty(url)) row.put(name, Strings.build(url, url.contains("?") ? "&" : "?", "size=", limit));
		}
	}
}
