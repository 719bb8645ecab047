/*
 * Follows one touch stream at a time, as FlickDismissLayout passes it in. ACTION_DOWN records the
 * start point and opens a VelocityTracker. ACTION_MOVE becomes a drag once the finger passes the
 * touch slop mostly vertically, and from then on it shifts the view's translationY. ACTION_UP or
 * ACTION_CANCEL either dismisses the content or animates it back, and frees the tracker. The
 * fields hold only the current gesture's state.
 */
package com.veltario.uikit.flickdismisslayout

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Lets the user drag the content up or down and dismiss it with a flick: past a quarter of the
 * content height, or with a fast fling, the content leaves the screen and [FlickCallbacks.onFlickDismiss]
 * is called; otherwise it goes back. With tap detection on, a tap (or double tap) is not taken as a
 * drag and passes to the content.
 */
class FlickGestureListener(
    context: Context,
    private val contentSizeProvider: ContentSizeProvider,
    private val flickCallbacks: FlickCallbacks,
    private val shouldDetectTapGestures: Boolean = true,
    private val shouldDetectDoubleTapGestures: Boolean = true
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * This is eight times the platform's minimum, so only a fast fling dismisses a short drag.
     */
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 8
    private var downX = 0f
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false
    private var velocityTracker: VelocityTracker? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                lastY = event.rawY
                dragging = false
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain().also { it.addMovement(event) }
                // Returning true makes the layout's onTouchEvent claim the rest of the gesture, so
                // taps can be seen to their end.
                return shouldDetectTapGestures || shouldDetectDoubleTapGestures
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                // While a second finger is down, moves are ignored, but dragging stays set.
                if (event.pointerCount > 1) return false
                val dy = event.rawY - downY
                // Example with a slop of 16: dy 20 with dx 5 starts a drag, but dy 20 with dx 30
                // does not, because that move is more sideways.
                if (!dragging && abs(dy) > touchSlop && abs(dy) > abs(event.rawX - downX)) dragging = true
                if (dragging) {
                    // Moves by the change since the last event rather than since the down, so the
                    // slop distance is not jumped over.
                    view.translationY += event.rawY - lastY
                    flickCallbacks.onMove(moveRatio(view))
                }
                lastY = event.rawY
                return dragging
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker
                tracker?.computeCurrentVelocity(1000)
                val velocity = tracker?.yVelocity ?: 0f
                tracker?.recycle()
                velocityTracker = null
                // A tap or a sideways move is left to the content.
                if (!dragging) return false
                dragging = false
                // Example: a threshold height of 800 gives a 200 px limit, so a 250 px drag
                // dismisses at any speed.
                if (abs(view.translationY) > threshold() || abs(velocity) > minFlingVelocity) {
                    dismiss(view)
                } else {
                    view.animate().translationY(0f).setDuration(ANIMATION_DURATION)
                        .setUpdateListener { flickCallbacks.onMove(moveRatio(view)) }.start()
                }
                return true
            }
        }
        return false
    }

    /**
     * Kept at 1 or more, so a height of 0 cannot make moveRatio divide by zero.
     */
    private fun threshold(): Float = contentSizeProvider.heightForCalculatingDismissThreshold().coerceAtLeast(1) / 4f

    private fun moveRatio(view: View): Float = (abs(view.translationY) / threshold()).coerceAtMost(1f)

    private fun dismiss(view: View) {
        // At least the view's own height, so the content fully leaves its place.
        val distance = contentSizeProvider.heightForDismissAnimation().coerceAtLeast(view.height).toFloat()
        val target = if (view.translationY < 0) -distance else distance
        view.animate().translationY(target).setDuration(ANIMATION_DURATION)
            .setUpdateListener { flickCallbacks.onMove(moveRatio(view)) }.start()
        // Called as the animation starts, not when it ends. The duration lets the caller time its
        // own exit.
        flickCallbacks.onFlickDismiss(ANIMATION_DURATION)
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
    }
}
