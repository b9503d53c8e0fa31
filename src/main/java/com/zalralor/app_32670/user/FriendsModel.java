/*
 * Fetches the feed's "friends" rows and sets the flag that lets an empty list still count as
 * ready.
 */
package com.zalralor.app_32670.user;

import com.zalralor.framework.AbstractDataRowModel;

public class FriendsModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public FriendsModel(String url) throws Exception {
		parseFeed(url, "friends");
		dataReadyForced = true;
	}

}
