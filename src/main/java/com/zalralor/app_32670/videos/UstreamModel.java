/*
 * Fetches the plist feed at the url and keeps each dictionary under "ustream" as a string row.
 */
package com.zalralor.app_32670.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class UstreamModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public UstreamModel(String url) throws Exception {
		parseFeed(url, "ustream");
	}

}
