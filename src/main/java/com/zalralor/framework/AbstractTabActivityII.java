package com.zalralor.framework;

import android.app.TabActivity;

/**
 * I am the base tab host; the screens in my tabs use my options menu.
 */
public abstract class AbstractTabActivityII extends TabActivity
{
}
