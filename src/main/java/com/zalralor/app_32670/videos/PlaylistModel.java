/*
 * Fetches the plist feed at the url and keeps each dictionary under "playlist" as a string row.
 */
package com.zalralor.app_32670.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class PlaylistModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public PlaylistModel(String url) throws Exception {
		parseFeed(url, "playlist");
	}

}
