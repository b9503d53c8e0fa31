/*
 * Fetches the plist feed at the url and keeps each dictionary under "videos" as a string row.
 */
package com.zalralor.app_32670.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class VideosModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public VideosModel(String url) throws Exception {
		parseFeed(url, "videos");
	}

}
