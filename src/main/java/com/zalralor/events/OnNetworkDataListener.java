package com.zalralor.events;

import com.zalralor.framework.AbstractDataRowModel;

/**
 * Told by DataThreadNetwork when a fetched model is cached, or why it is not.
 */
public interface OnNetworkDataListener
{
	public void onCacheReady(AbstractDataRowModel model, Integer key, String url, String type, Object arg);

	public void onCacheError(Exception e, Integer key, String url, String type, Object arg);
}
