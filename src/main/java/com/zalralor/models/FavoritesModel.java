/*
 * Parses the feed's favorites section and forces data ready, so an empty list still counts.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class FavoritesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public FavoritesModel(String url) throws Exception {
		parseFeed(url, "favorites");
		dataReadyForced = true;
	}

}
