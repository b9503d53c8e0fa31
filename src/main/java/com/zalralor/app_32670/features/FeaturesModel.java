/*
 * Fetches the plist feed at the url and keeps each dictionary under "features" as a string row.
 */
package com.zalralor.app_32670.features;

import com.zalralor.framework.AbstractDataRowModel;

public class FeaturesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public FeaturesModel(String url) throws Exception {
		parseFeed(url, "features");
	}

}
