/*
 * Fetches the plist feed at the url and keeps each dictionary under "tour" as a string row.
 */
package com.zalralor.app_32670.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public TourModel(String url) throws Exception {
		parseFeed(url, "tour");
	}

}
