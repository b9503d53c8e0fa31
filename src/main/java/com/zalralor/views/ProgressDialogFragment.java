/*
 * Wraps a ProgressDialog in a support DialogFragment, showing the message given to its
 * constructor.
 */
package com.zalralor.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A progress dialog showing a message.
 */
public class ProgressDialogFragment extends DialogFragment
{
	public static final String TAG = ProgressDialogFragment.class.getName();
	private String message;

	public ProgressDialogFragment(String message)
	{
		this.message = message;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// The dialog is built anew on each call, using the hosting activity as its context.
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage(message);
		return dialog;
	}
}
