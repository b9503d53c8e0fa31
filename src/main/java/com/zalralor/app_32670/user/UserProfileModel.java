/*
 * Fetches the plist feed at the url and keeps each dictionary under "userProfile" as one string
 * row.
 */
package com.zalralor.app_32670.user;

import com.zalralor.framework.AbstractDataRowModel;

public class UserProfileModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public UserProfileModel(String url) throws Exception {
		parseFeed(url, "userProfile");
	}

}
