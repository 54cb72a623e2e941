/*
 * A fallback overlay that, as a NeverShownOverlay, never shows anything.
 */
package com.mivorio.dev618788.app611316;

public final class FallbackNetworkOne extends NeverShownOverlay {
}
