/*
 * Fills its rows through parseFeed, reading the feed at url under the links key.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class LinksModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public LinksModel(String url) throws Exception {
		parseFeed(url, "links");
	}

}
