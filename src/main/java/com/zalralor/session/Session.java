package com.zalralor.session;

/**
 * One screen's visit: where it is reported, the screen and its start.
 */
public class Session
{
	final String url;
	final String screen;
	final long start;

	Session(String url, String screen, long start)
	{
		this.url = url;
		this.screen = screen;
		this.start = start;
	}
}
