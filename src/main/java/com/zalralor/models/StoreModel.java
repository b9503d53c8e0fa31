/*
 * Fills its rows through parseFeed, reading the feed at url under the store key.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class StoreModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public StoreModel(String url) throws Exception {
		parseFeed(url, "store");
	}

}
