/*
 * Fetches the plist feed at the url and keeps each dictionary under "badges" as a string row.
 */
package com.zalralor.app_32670.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public BadgesModel(String url) throws Exception {
		parseFeed(url, "badges");
	}

}
