/*
 * Fetches the raw bytes at the url with a GET and hands them to VenuesModel's constructor.
 */
package com.zalralor.app_32670.locations;

import com.zalralor.helpers.HttpClient;

public class LocationsModel extends VenuesModel {

	private static final long serialVersionUID = 1L;

	public LocationsModel(String url) throws Exception {
		super(HttpClient.get().makeHttpGetRequestGetBytes(url));
	}

}
