/*
 * Fetches the plist feed at the url and keeps each dictionary under "menusItem" as a string row.
 */
package com.zalralor.app_32670.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusItemModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public MenusItemModel(String url) throws Exception {
		parseFeed(url, "menusItem");
	}

}
