/*
 * Fetches the plist feed at the url and keeps each dictionary under "categories" as one string
 * row.
 */
package com.zalralor.app_32670.categories;

import com.zalralor.framework.AbstractDataRowModel;

public class CategoriesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public CategoriesModel(String url) throws Exception {
		parseFeed(url, "categories");
	}

}
