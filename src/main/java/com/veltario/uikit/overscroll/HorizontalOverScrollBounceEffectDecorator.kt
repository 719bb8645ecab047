/*
 * Takes over the adapter's view as its touch listener and turns off the platform over-scroll
 * effect. Each move checks whether the view is already shifted, or whether the finger pushes past
 * an edge the adapter reports. Only then does it move translationX and return true. Otherwise the
 * event goes on to the view's own scrolling. The state moves from IDLE to a drag side, then
 * BOUNCE_BACK, then IDLE, and the listeners hear each change and each offset.
 */
package com.veltario.uikit.overscroll

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.veltario.uikit.overscroll.scrollview.IOverScrollDecor
import com.veltario.uikit.overscroll.scrollview.IOverScrollDecoratorAdapter
import com.veltario.uikit.overscroll.scrollview.IOverScrollStateListener
import com.veltario.uikit.overscroll.scrollview.IOverScrollUpdateListener
import com.veltario.uikit.overscroll.scrollview.ListenerStubs

/**
 * Horizontal bounce at the ends of a scrolling view: a drag past its start or end moves the view
 * (at a third of the finger's way), and on release it springs back.
 */
@SuppressLint("ClickableViewAccessibility")
class HorizontalOverScrollBounceEffectDecorator(
    private val adapter: IOverScrollDecoratorAdapter
) : IOverScrollDecor, View.OnTouchListener {

    var updateListener: IOverScrollUpdateListener = ListenerStubs.OverScrollUpdateListenerStub()
    var stateListener: IOverScrollStateListener = ListenerStubs.OverScrollStateListenerStub()

    private var state = STATE_IDLE
    private var lastX = 0f

    init {
        // Replaces any touch listener the view already had.
        adapter.getView().setOnTouchListener(this)
        adapter.getView().overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val view = adapter.getView()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops a running bounce back, so the view stays where the finger
                // catches it.
                view.animate().cancel()
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                lastX = event.x
                val offset = view.translationX
                val overScrolling = offset != 0f ||
                    (dx > 0 && adapter.isInAbsoluteStart()) || (dx < 0 && adapter.isInAbsoluteEnd())
                if (!overScrolling) return false
                // Example: a 30 px move past the start shifts the view by 10 px.
                var next = offset + dx / RESISTANCE
                // Moving back past the rest position ends the over-scroll.
                if (offset > 0 && next < 0 || offset < 0 && next > 0) next = 0f
                // Landing exactly on 0 sets IDLE, and the move returns false, so the view's own
                // scrolling takes over again.
                setState(if (next > 0) STATE_DRAG_START_SIDE else if (next < 0) STATE_DRAG_END_SIDE else STATE_IDLE)
                view.translationX = next
                updateListener.onOverScrollUpdate(this, state, next)
                return next != 0f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (view.translationX != 0f) {
                    setState(STATE_BOUNCE_BACK)
                    // The update listener keeps reporting offsets with state BOUNCE_BACK. IDLE is
                    // set only when the animation ends normally.
                    view.animate().translationX(0f).setInterpolator(DecelerateInterpolator())
                        .setDuration(BOUNCE_BACK_DURATION)
                        .setUpdateListener { updateListener.onOverScrollUpdate(this, state, view.translationX) }
                        .withEndAction { setState(STATE_IDLE) }
                        .start()
                    return true
                }
            }
        }
        return false
    }

    private fun setState(newState: Int) {
        // Setting the same state again is dropped, so the state listener hears each change only
        // once.
        if (newState == state) return
        val old = state
        state = newState
        stateListener.onOverScrollStateChange(this, old, newState)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_DRAG_START_SIDE = 1
        const val STATE_DRAG_END_SIDE = 2
        const val STATE_BOUNCE_BACK = 3
        /**
         * The finger's movement is divided by this, so a larger value makes the over-scroll
         * stiffer.
         */
        private const val RESISTANCE = 3f
        private const val BOUNCE_BACK_DURATION = 300L
    }
}
