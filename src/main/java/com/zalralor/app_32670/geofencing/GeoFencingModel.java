/*
 * Fetches the plist feed at the url and keeps each dictionary under "geoFencing" as one string
 * row.
 */
package com.zalralor.app_32670.geofencing;

import com.zalralor.framework.AbstractDataRowModel;

public class GeoFencingModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public GeoFencingModel(String url) throws Exception {
		parseFeed(url, "geoFencing");
	}

}
