/*
 * Fetches the plist feed at the url and keeps each dictionary under "discography" as one string
 * row.
 */
package com.zalralor.app_32670.music;

import com.zalralor.framework.AbstractDataRowModel;

public class DiscographyModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public DiscographyModel(String url) throws Exception {
		parseFeed(url, "discography");
	}

}
