/*
 * Shows a one-time disclaimer at startup. execute shows DisclaimerDialog only when the
 * use_disclaimer resource is true and the hasAcceptedDisclaimer preference is false; otherwise it
 * sends message 3 to Main's startup handler. OK stores acceptance and sends message 3. Cancel
 * stores false, dismisses the dialog and sends message 2.
 */
package com.zalralor.app_32670.startup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.zalralor.app_32670.R;
import com.zalralor.helpers.App;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Utils;

class DataDisclaimerTask extends StartupTaskAbstract
{
	static final String TAG = DataDisclaimerTask.class.getName();
	private PreferenceManager prefMan = PreferenceManager.get();
	private FragmentActivity activity;

	DataDisclaimerTask(FragmentActivity a, Handler target)
	{
		super(target);
		
		this.activity=a;
	}


	@Override
	public void execute()
	{
		boolean showDisclaimer = Utils.isTrue(App.get().getString(R.string.use_disclaimer));
		boolean accepted = prefMan.getBoolean("hasAcceptedDisclaimer");
	
		// Non-short-circuit AND. For example, with the disclaimer enabled and already accepted,
		// the expression inside is false, so message 3 is sent without a dialog.
		if (!(showDisclaimer & !accepted)) 
		{
			Log.i(TAG, "No disclaimer used");
			Message msg = Message.obtain(Main.getStartupHandler(), 3);
			msg.sendToTarget();
		} else 
		{
			DisclaimerDialog dialog = new DisclaimerDialog();
		    dialog.show(activity.getSupportFragmentManager(), "disclaimer");
		}
	}




	public static class DisclaimerDialog extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			AlertDialog.Builder b = new AlertDialog.Builder(getActivity()).setIcon(R.drawable.icon)
					.setMessage(R.string.application_disclaimer_text)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							Log.i(TAG, "User accepted dislcaimer");
							// The stored acceptance makes later launches skip the dialog.
							PreferenceManager.get().setBoolean("hasAcceptedDisclaimer", true);
							Message msg = Message.obtain(Main.getStartupHandler(), 3);
							msg.sendToTarget();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							Log.w(TAG, "User rejected dislcaimer. Aborting.");
							PreferenceManager.get().setBoolean("hasAcceptedDisclaimer", false);
							dismiss();
							// Rejection sends message 2 rather than the message 3 used on every
							// other path.
							Message msg = Message.obtain(Main.getStartupHandler(), 2);
							msg.sendToTarget();
						}
					});

			return b.create();
		}
	}
}
