/*
 * Shows a mailing-list form that MailingListHelper builds from configuration data, with a submit
 * button that validates the input and then sends it on a background task. If the list is locked or
 * the age gate has failed, the form is hidden and an error message is shown. Otherwise, a missing
 * network only triggers a delayed toast. After submission, the progress dialog is dismissed, a
 * confirmation toast appears and the activity finishes.
 */
package com.zalralor.app_32670.mailinglist;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralor.app_32670.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.views.MoroButton;
import com.zalralor.views.ProgressDialogFragment;

public class MailingList extends AbstractActivityII {

	public static final String TAG = MailingList.class.getName();
	private MailingListHelper helper = new MailingListHelper();

	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mailing_list);
		configActionBar();
		
		ViewBuilder.windowBackground(findViewById(R.id.window_container));
		super.initBackground();
		if (hasBackgroundImage()) {
			ImageView bgImgOverlay = (ImageView) findViewById(R.id.background_image_overlay);
			bgImgOverlay.setVisibility(View.VISIBLE);
			bgImgOverlay.setBackgroundDrawable(ThemeManager.FACTORY.newSemiTransparentDrawable());
		}
		
		helper.init(this, confMan.getData(R.string.K_MAILING_LIST), (LinearLayout) findViewById(R.id.mailing_list_content));
		
		createSubmitButton();
		
		// The network check runs only when neither the lock flag nor a "failed" age_gate value has
		// hidden the form.
		if (prefMan.getBoolean("lockMailingList") || "failed".equals(prefMan.getString("age_gate"))) {
			showCopaErrorMessage();
		}
		else {
			if ( !Utils.isNetworkUp() ) {
				showNoNetworkMessage();
			}
		}
	}
	
	private void createSubmitButton() {
		MoroButton submitBtn = (MoroButton) findViewById(R.id.submit_button);
		ViewBuilder.button(submitBtn, getString(R.string.submit), new Runnable() {
			@Override public void run() {
				// Returns a string resource id: 0 means the input is valid, the copa error id
				// hides the form, and any other id is shown as a toast.
				int msg = helper.validateInput();
				//If we have a copa error
				if (msg == R.string.mailing_list_copa_error_message) {
					showCopaErrorMessage();
				}
				else if (msg != 0) {
					MoroToast.makeText(msg, Toast.LENGTH_SHORT, 215132);
				}
				else {
					// A fresh task is created on each tap, since an AsyncTask instance can execute
					// only once.
					new SubmitTask().execute();
				}
			}
		});
	}

	private void showNoNetworkMessage() {
		// The toast is posted through the activity's handler to appear 500 ms later, not shown
		// directly during onCreate.
		handler.postDelayed(new Runnable() {
			@Override public void run() {
				MoroToast.makeText(R.string.not_available_offline, Toast.LENGTH_SHORT, 215132);
			}
		}, 500);
	}


	private void showCopaErrorMessage() {
		TextView errorMsg = (TextView) findViewById(R.id.error_msg);
		errorMsg.setText(getString(R.string.mailing_list_copa_error_message));
		errorMsg.setTextColor(ThemeManager.get().getColor(R.string.K_ALT_TEXT_COLOR));
		errorMsg.setVisibility(View.VISIBLE);
		// The overlay is made visible even when there is no background image, and the scroll view
		// is removed from the layout.
		findViewById(R.id.background_image_overlay).setVisibility(View.VISIBLE);
		findViewById(R.id.scrollview).setVisibility(View.GONE);
	}

	
	@Override
	protected String getBackgroundImageUrl() {
		return ThemeManager.get().getBackgroundUrl(R.string.K_MAILING_LIST_BG);
	}
	
	
	private class SubmitTask extends AsyncTask<Void, Void, String> {
		
		private ProgressDialogFragment progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialogFragment(getString(R.string.submitting_form));
			progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs on a worker thread, and onPostExecute ignores the string it returns.
			return helper.submit();
		}
	
		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// The success toast is shown whatever submit returned, and then the activity closes.
			MoroToast.makeText(R.string.feedback_submitted, Toast.LENGTH_SHORT, 215132);
			finish();
		}
	}
}
