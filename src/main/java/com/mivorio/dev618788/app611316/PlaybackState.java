/*
 * Four player states: Stopped, Preparing, Playing and Paused.
 */
package com.mivorio.dev618788.app611316;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
