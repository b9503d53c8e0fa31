/*
 * Fetches the plist feed at the url and keeps each dictionary under "athlete" as a string row.
 */
package com.zalralor.app_32670.sports;

import com.zalralor.framework.AbstractDataRowModel;

public class AthleteModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public AthleteModel(String url) throws Exception {
		parseFeed(url, "athlete");
	}

}
