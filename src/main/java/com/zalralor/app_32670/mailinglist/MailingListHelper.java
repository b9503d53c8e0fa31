package com.zalralor.app_32670.mailinglist;

import android.app.Activity;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.zalralor.app_32670.R;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.PreferenceManager;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the mailing list form from the config, checks it and posts it.
 */
class MailingListHelper
{
	public static final String TAG = MailingListHelper.class.getName();
	private String url;
	private final LinkedHashMap<String, EditText> inputs = new LinkedHashMap<String, EditText>();

	/**
	 * Adds an input for each configured field.
	 */
	void init(Activity activity, NSObject data, LinearLayout container)
	{
		NSDictionary list = (NSDictionary) data;
		url = list.objectForKey("url").toString();
		for (NSObject item : ((NSArray) list.objectForKey("fields")).getArray()) {
			NSDictionary field = (NSDictionary) item;
			String name = field.objectForKey("name").toString();
			EditText input = new EditText(activity);
			input.setHint(field.objectForKey("label").toString());
			if (name.equals("age")) input.setInputType(InputType.TYPE_CLASS_NUMBER);
			container.addView(input);
			inputs.put(name, input);
		}
	}

	/**
	 * 0 when the form may be sent, else the id of the message to show. An age under 13 locks the
	 * mailing list.
	 */
	int validateInput()
	{
		for (Map.Entry<String, EditText> entry : inputs.entrySet()) {
			String value = entry.getValue().getText().toString().trim();
			if (value.length() == 0) return R.string.mailing_list_field_required;
			if (!entry.getKey().equals("age")) continue;
			if (!value.matches("\\d{1,3}")) return R.string.mailing_list_field_required;
			if (Integer.parseInt(value) < 13) {
				PreferenceManager.get().setBoolean("lockMailingList", true);
				return R.string.mailing_list_copa_error_message;
			}
		}
		return 0;
	}

	/**
	 * Posts the fields to the configured url and returns the answer, or null when it failed.
	 */
	String submit()
	{
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, EditText> entry : inputs.entrySet()) {
				if (body.length() > 0) body.append('&');
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue().getText().toString().trim(), "UTF-8"));
			}
			return HttpClient.get().makeHttpPostRequest(url, body.toString());
		} catch (Exception e) {
			Log.e(TAG, "Mailing list submit failed", e);
			return null;
		}
	}
}
