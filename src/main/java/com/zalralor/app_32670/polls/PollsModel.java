/*
 * Fetches the plist feed at the url and keeps each dictionary under "polls" as a string row.
 */
package com.zalralor.app_32670.polls;

import com.zalralor.framework.AbstractDataRowModel;

public class PollsModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public PollsModel(String url) throws Exception {
		parseFeed(url, "polls");
	}

}
