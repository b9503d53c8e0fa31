package com.zalralor.constants;

import com.zalralor.helpers.Strings;

/**
 * The keys of the extras that screens hand each other.
 */
public class IntentExtras
{
	public static String get(String name)
	{
		return Strings.build("com.zalralor.extras.", name);
	}
}
