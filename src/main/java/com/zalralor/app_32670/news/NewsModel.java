/*
 * Fetches the plist feed at the url and keeps each dictionary under "news" as a string row.
 */
package com.zalralor.app_32670.news;

import com.zalralor.framework.AbstractDataRowModel;

public class NewsModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public NewsModel(String url) throws Exception {
		parseFeed(url, "news");
	}

}
