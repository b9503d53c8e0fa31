/*
 * Fills its rows through parseFeed, reading the feed at url under the search key.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class SearchModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public SearchModel(String url) throws Exception {
		parseFeed(url, "search");
	}

}
