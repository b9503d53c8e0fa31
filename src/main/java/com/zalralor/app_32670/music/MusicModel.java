/*
 * Fetches the plist feed at the url and keeps each dictionary under "music" as a string row.
 */
package com.zalralor.app_32670.music;

import com.zalralor.framework.AbstractDataRowModel;

public class MusicModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public MusicModel(String url) throws Exception {
		parseFeed(url, "music");
	}

}
