/*
 * Startup step whose execute method is empty, so it sends no message.
 */
package com.zalralor.app_32670.startup;

import android.os.Handler;

class AgeGateTask extends StartupTaskAbstract {

	AgeGateTask(Handler target) {
		super(target);
	}

	@Override
	public void execute() {
	}

}
