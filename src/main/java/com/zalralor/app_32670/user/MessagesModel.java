/*
 * Fetches the feed's "messages" rows and sets the flag that lets an empty list still count as
 * ready.
 */
package com.zalralor.app_32670.user;

import com.zalralor.framework.AbstractDataRowModel;

public class MessagesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public MessagesModel(String url) throws Exception {
		parseFeed(url, "messages");
		dataReadyForced = true;
	}

}
