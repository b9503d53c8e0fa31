/*
 * Fetches the feed's "comments" rows and sets the flag that lets an empty list still count as
 * ready.
 */
package com.zalralor.app_32670.fanwall;

import com.zalralor.framework.AbstractDataRowModel;

public class CommentsModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public CommentsModel(String url) throws Exception {
		parseFeed(url, "comments");
		dataReadyForced = true;
	}

}
