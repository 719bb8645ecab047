/*
 * Turns taps on the stories animator into navigation within the current story: a single tap on the
 * right half advances, and any other tap goes back. onDown returns true so the detector keeps
 * tracking the gesture. Flings are consumed without action, and scroll, long press and show-press
 * do nothing.
 */
package com.quararo.stories.story

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ViewAnimator

internal class StoryGestureListener(
    private val widthPixels: Int,
    private val storiesAnimator: ViewAnimator
) : GestureDetector.OnGestureListener {

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = true

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean = false

    override fun onLongPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val currentStoryLayout = storiesAnimator.getCurrentStoryView()

        when {
            // The comparison is strict and uses integer halving. With a width of 1080, a tap at x
            // 541 calls next, while x 540 calls previous. A missing current view makes the tap a
            // no-op.
            e.x > widthPixels / 2 -> currentStoryLayout?.next()
            else -> currentStoryLayout?.previous()
        }

        return true
    }
}
