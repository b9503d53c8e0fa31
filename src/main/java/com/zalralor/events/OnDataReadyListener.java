package com.zalralor.events;

/**
 * Told when requested data is ready or has failed.
 */
public interface OnDataReadyListener
{
	public void onDataReady(Object obj);

	public void onDataError(Exception e);
}
