/*
 * A callback that does nothing when invoked, usable wherever an action is required.
 */
package com.mirarel.features.ads.adslist

/**
 * No-op callback.
 */
object TrackShowMyDataAction : () -> Unit {
    override fun invoke() {
    }
}
