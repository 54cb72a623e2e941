/*
 * Decides whether a display is short, meaning at most 500 pixels tall. It reads the metrics from
 * the Activity's window when given an Activity, and otherwise from the context's resources.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil
{

	public static boolean isShortScreen(Context context)
	{
		DisplayMetrics dm = new DisplayMetrics();
		if (context != null)
		{
			if (context instanceof Activity)
			{
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			}
			else
			{
				Resources res = context.getResources();
				dm = new DisplayMetrics();
				if (res != null)
				{
					dm = res.getDisplayMetrics();
				}
			}
		}
		boolean shortScreen = false;
		// A null context yields false.
		if (context != null && dm != null)
		{
			// For example, a height of 480 gives true and 800 gives false.
			shortScreen = dm.heightPixels <= 500;

		}
		return shortScreen;
	}
}
