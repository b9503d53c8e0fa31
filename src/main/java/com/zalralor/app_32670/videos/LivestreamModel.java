/*
 * Fetches the plist feed at the url and keeps each dictionary under "livestream" as a string row.
 */
package com.zalralor.app_32670.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class LivestreamModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public LivestreamModel(String url) throws Exception {
		parseFeed(url, "livestream");
	}

}
