/*
 * Fills its rows through parseFeed, reading the feed at url under the inAppPurchaseList key.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class InAppPurchaseListModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;

	public InAppPurchaseListModel(String url) throws Exception {
		parseFeed(url, "inAppPurchaseList");
	}

}
