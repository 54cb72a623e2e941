/*
 * Extends AnimatedOverlay with overrides that do nothing. canShow, prepareView and show always
 * return false, and getLayoutId returns 0, so no overlay is ever displayed.
 */
package com.mivorio.dev618788.app611316;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class SlideHandler extends AnimatedOverlay
{

	@Override
	protected final boolean canShow()
	{
		return false;
	}

	@Override
	protected final int getLayoutId()
	{
		return 0;
	}

	@Override
	protected final boolean prepareView(Activity act, View v)
	{
		return false;
	}

	@Override
	public final boolean show(Activity act, ViewGroup view, Direction dir)
	{
		return false;
	}
}
