/*
 * Fetches the plist feed at the url and keeps each dictionary under "topUsers" as a string row.
 */
package com.zalralor.app_32670.topusers;

import com.zalralor.framework.AbstractDataRowModel;

public class TopUsersModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public TopUsersModel(String url) throws Exception {
		parseFeed(url, "topUsers");
	}

}
