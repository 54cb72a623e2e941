/*
 * Holds one shared OtherSyntheticTag, created when this class is first initialized.
 */
package com.mivorio.dev618788.app611316;

final class OtherSyntheticTagHolder {
    public static final OtherSyntheticTag instance = new OtherSyntheticTag((byte) 0);
}
