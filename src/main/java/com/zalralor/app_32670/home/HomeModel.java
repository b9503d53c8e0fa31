/*
 * Fetches the plist feed at the url and keeps each dictionary under "home" as a string row.
 */
package com.zalralor.app_32670.home;

import com.zalralor.framework.AbstractDataRowModel;

public class HomeModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public HomeModel(String url) throws Exception {
		parseFeed(url, "home");
	}

}
