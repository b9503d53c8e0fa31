/*
 * Contract for a startup step: one execute method that runs it.
 */
package com.zalralor.app_32670.startup;

interface IStartupTask
{
	public void execute();
}
