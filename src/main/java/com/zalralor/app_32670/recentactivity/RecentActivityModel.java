/*
 * Fetches the plist feed at the url and keeps each dictionary under "recentActivity" as one string
 * row.
 */
package com.zalralor.app_32670.recentactivity;

import com.zalralor.framework.AbstractDataRowModel;

public class RecentActivityModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public RecentActivityModel(String url) throws Exception {
		parseFeed(url, "recentActivity");
	}

}
