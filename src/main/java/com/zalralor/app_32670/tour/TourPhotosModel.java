/*
 * Fetches the plist feed at the url and keeps each dictionary under "tourPhotos" as a string row.
 */
package com.zalralor.app_32670.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourPhotosModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public TourPhotosModel(String url) throws Exception {
		parseFeed(url, "tourPhotos");
	}

}
