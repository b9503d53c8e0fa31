package com.zalralor.app_32670.startup;

import android.os.Handler;

/**
 * A start-up task: it sends 3 to the target to hand on to the next task, or 2 to end start-up.
 */
abstract class StartupTaskAbstract implements IStartupTask
{
	protected Handler target;

	StartupTaskAbstract(Handler target)
	{
		this.target = target;
	}
}
