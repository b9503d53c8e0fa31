package com.zalralor.helpers;

/**
 * Version comparison.
 */
public class Versions
{
	/**
	 * True when latest is newer than current, compared number by number.
	 */
	public static boolean compareVersion(String current, String latest)
	{
		String[] c = current.trim().split("\\.");
		String[] l = latest.trim().split("\\.");
		for (int i = 0; i < Math.max(c.length, l.length); i++) {
			int a = i < c.length ? Integer.parseInt(c[i]) : 0;
			int b = i < l.length ? Integer.parseInt(l[i]) : 0;
			if (a != b) return b > a;
		}
		return false;
	}
}
