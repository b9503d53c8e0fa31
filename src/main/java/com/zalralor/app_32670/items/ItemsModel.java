/*
 * Fetches the plist feed at the url and keeps each dictionary under "items" as a string row.
 */
package com.zalralor.app_32670.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ItemsModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public ItemsModel(String url) throws Exception {
		parseFeed(url, "items");
	}

}
