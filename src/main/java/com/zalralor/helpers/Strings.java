package com.zalralor.helpers;

/**
 * String helpers.
 */
public class Strings
{
	/**
	 * Joins the parts in one string.
	 */
	public static String build(Object... parts)
	{
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) sb.append(part);
		return sb.toString();
	}
}
