/*
 * Empty class whose instances come only through the package-private byte constructor.
 */
package com.mivorio.dev618788.app611316;

public final class OtherSyntheticTag {
    private OtherSyntheticTag() {
    }

    OtherSyntheticTag(byte b) {
        this();
    }
}
