/*
 * Fetches the plist feed at the url and keeps each dictionary under "photos" as a string row.
 */
package com.zalralor.app_32670.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotosModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public PhotosModel(String url) throws Exception {
		parseFeed(url, "photos");
	}

}
