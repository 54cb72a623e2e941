/*
 * Empty class that can be built only through its package-private byte constructor.
 */
package com.mivorio.dev618788.app611316;

public final class SyntheticTag {
    private SyntheticTag() {
    }

    SyntheticTag(byte b) {
        this();
    }
}
