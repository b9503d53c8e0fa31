/*
 * Fetches the plist feed at the url and keeps each dictionary under "menusSection" as one string
 * row.
 */
package com.zalralor.app_32670.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusSectionModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public MenusSectionModel(String url) throws Exception {
		parseFeed(url, "menusSection");
	}

}
