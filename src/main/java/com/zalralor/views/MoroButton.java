/*
 * A plain Button subclass with the inflation constructor, so layout XML can declare it directly.
 */
package com.zalralor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button.
 */
public class MoroButton extends Button
{
	public MoroButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
