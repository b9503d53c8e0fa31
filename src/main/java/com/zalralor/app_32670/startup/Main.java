package com.zalralor.app_32670.startup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalralor.framework.AbstractActivityII;

import java.util.LinkedList;

/**
 * The launcher: runs the start-up tasks one after another. Message 3 starts the next task,
 * message 2 ends start-up.
 */
public class Main extends AbstractActivityII
{
	public static final String TAG = Main.class.getName();
	private static Handler startupHandler;
	private final LinkedList<IStartupTask> tasks = new LinkedList<IStartupTask>();

	public static Handler getStartupHandler()
	{
		return startupHandler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startupHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 3 && !tasks.isEmpty()) tasks.poll().execute();
				else if (msg.what == 2) finish();
			}
		};
		tasks.add(new DataDisclaimerTask(this, startupHandler));
		tasks.add(new AppUpdateTask(this, startupHandler));
		tasks.add(new HomeActivityTask(this, startupHandler));
		// a re-created Main drops the tasks run before, and goes on when the restored dialog is answered
		if (savedInstanceState == null) startupHandler.sendEmptyMessage(3);
		else while (tasks.size() > savedInstanceState.getInt("tasksLeft")) tasks.poll();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("tasksLeft", tasks.size());
	}
}
