/*
 * Fetches the plist feed at the url and keeps each dictionary under "tourDetail" as a string row.
 */
package com.zalralor.app_32670.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourDetailModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public TourDetailModel(String url) throws Exception {
		parseFeed(url, "tourDetail");
	}

}
