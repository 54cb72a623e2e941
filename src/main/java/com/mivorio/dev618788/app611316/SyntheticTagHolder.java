/*
 * Holds one shared SyntheticTag, created when this class is first initialized.
 */
package com.mivorio.dev618788.app611316;

final class SyntheticTagHolder {
    public static final SyntheticTag instance = new SyntheticTag((byte) 0);
}
