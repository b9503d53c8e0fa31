package com.zalralor.helpers;

/**
 * Url settings.
 */
public class UrlUtils
{
	/** The largest image size asked of the feeds. */
	public static final int DEFAULT_SIZE_LIMIT = 640;
}
