/*
 * Fetches the plist feed at the url and keeps each dictionary under "interactiveMap" as one string
 * row.
 */
package com.zalralor.app_32670.interactivemap;

import com.zalralor.framework.AbstractDataRowModel;

public class InteractiveMapModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public InteractiveMapModel(String url) throws Exception {
		parseFeed(url, "interactiveMap");
	}

}
