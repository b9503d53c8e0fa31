/*
 * Fills its rows through parseFeed from the url's updates key; parse errors reach the caller.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class UpdatesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public UpdatesModel(String url) throws Exception {
		parseFeed(url, "updates");
	}

}
