/*
 * Fetches the plist feed at the url and keeps each dictionary under "attendees" as a string row.
 */
package com.zalralor.app_32670.attendees;

import com.zalralor.framework.AbstractDataRowModel;

public class AttendeesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public AttendeesModel(String url) throws Exception {
		parseFeed(url, "attendees");
	}

}
