/*
 * Fetches the plist feed at the url and keeps each dictionary under "menus" as a string row.
 */
package com.zalralor.app_32670.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public MenusModel(String url) throws Exception {
		parseFeed(url, "menus");
	}

}
