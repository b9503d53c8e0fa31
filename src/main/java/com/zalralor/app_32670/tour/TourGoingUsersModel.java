/*
 * Fetches the plist feed at the url and keeps each dictionary under "tourGoingUsers" as one string
 * row.
 */
package com.zalralor.app_32670.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourGoingUsersModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public TourGoingUsersModel(String url) throws Exception {
		parseFeed(url, "tourGoingUsers");
	}

}
