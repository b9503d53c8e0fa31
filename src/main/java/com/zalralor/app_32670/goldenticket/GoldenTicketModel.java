/*
 * Fetches the plist feed at the url and keeps each dictionary under "goldenTicket" as one string
 * row.
 */
package com.zalralor.app_32670.goldenticket;

import com.zalralor.framework.AbstractDataRowModel;

public class GoldenTicketModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public GoldenTicketModel(String url) throws Exception {
		parseFeed(url, "goldenTicket");
	}

}
