package com.mivorio.dev618788.app611316;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replaces a view in its parent with a newly inflated layout.
 */
public final class ViewReplacer
{
	/**
	 * Replaces a view with an inflated layout at the same position in its parent.
	 * 
	 * @param target
	 *            The view to replace
	 * @param layout
	 *            The layout to inflate to replace it with
	 * @return The inflated view, or null if the view could not be replaced
	 */
	public static View inflateInPlace(View target, int layout)
	{
		if (target != null)
		{
			LayoutInflater li = (LayoutInflater) target.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (li != null)
			{
				ViewGroup parent = (ViewGroup) target.getParent();
				if (parent != null)
				{
					// The index must be read before removeView, because afterwards the target is
					// no longer a child and the lookup finds nothing.
					int ix = parent.indexOfChild(target);
					parent.removeView(target);
					// Passing the parent with attachToRoot false gives the view layout params from
					// the parent without attaching it, so addView attaches it exactly once.
					View view = li.inflate(layout, parent, false);
					parent.addView(view, ix);
					return view;
				}
			}
		}
		return null;
	}

}
