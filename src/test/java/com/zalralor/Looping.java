package com.zalralor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while background threads work.
 */
public class Looping
{
	/**
	 * Runs the main looper until the condition holds, for five seconds at most.
	 */
	public static boolean until(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return true;
			Thread.sleep(20);
		}
		return false;
	}
}
