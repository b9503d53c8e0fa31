package com.zalralor.app_32670.home;

import com.zalralor.framework.AbstractActivity;

/**
 * The home screen.
 */
public class Home extends AbstractActivity
{
}
