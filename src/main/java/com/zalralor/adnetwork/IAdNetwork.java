package com.zalralor.adnetwork;

/**
 * An ad network that a screen drives through its lifecycle.
 */
public interface IAdNetwork
{
	public void requestAd();

	public void pause();

	public void resume();

	public void destroy();
}
