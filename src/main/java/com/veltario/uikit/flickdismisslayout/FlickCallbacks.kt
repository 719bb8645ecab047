package com.veltario.uikit.flickdismisslayout

/**
 * What a flick reports: each move (0 at rest, 1 at the dismiss distance) and the dismissal.
 */
interface FlickCallbacks {

    fun onFlickDismiss(flickAnimationDuration: Long)

    fun onMove(moveRatio: Float)
}
