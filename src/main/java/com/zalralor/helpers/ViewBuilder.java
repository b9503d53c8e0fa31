package com.zalralor.helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalralor.app_32670.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.config.ThemeManager;
import com.zalralor.views.MoroButton;

/**
 * Builds the parts of the screens that the config styles.
 */
public class ViewBuilder
{
	public static final String TAG = ViewBuilder.class.getName();

	/**
	 * Full screen when the config's fullscreen is 1.
	 */
	public static void setWindowFlags(Activity activity)
	{
		if (ConfigManager.get().getValue(R.string.K_FULLSCREEN).equals("1")) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Loads the image at url into the view, off the UI thread.
	 */
	public static void backgroundImage(final String url, final ImageView view)
	{
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] bytes = HttpClient.get().makeHttpGetRequestGetBytes(url);
					final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					view.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					Log.e(TAG, Strings.build("Background image failed: ", url), e);
				}
			}
		}).start();
	}

	/**
	 * Gives the view the config's background colour.
	 */
	public static void windowBackground(View view)
	{
		view.setBackgroundColor(ThemeManager.get().getColor(R.string.K_BG_COLOR));
	}

	public static void button(MoroButton button, String text, final Runnable onClick)
	{
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClick.run();
			}
		});
	}
}
