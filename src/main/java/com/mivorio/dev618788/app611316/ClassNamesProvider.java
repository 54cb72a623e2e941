/*
 * Contract for anything that returns an array of class names for a given Context.
 */
package com.mivorio.dev618788.app611316;

import android.content.Context;

public interface ClassNamesProvider {
  String[] getClassNamesArray(Context context);
}
