/*
 * Fetches the plist feed at the url and keeps each dictionary under "extras" as a string row.
 */
package com.zalralor.app_32670.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ExtrasModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public ExtrasModel(String url) throws Exception {
		parseFeed(url, "extras");
	}

}
