/*
 * Fetches the plist feed at the url and keeps each dictionary under "badgesPreview" as one string
 * row.
 */
package com.zalralor.app_32670.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesPreviewModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public BadgesPreviewModel(String url) throws Exception {
		parseFeed(url, "badgesPreview");
	}

}
