package com.veltario.uikit.flickdismisslayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame whose content can be flicked away: it hands its touches to the [FlickGestureListener]
 * and takes them from the children once a drag starts.
 */
class FlickDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var gestureListener: FlickGestureListener? = null

    fun setGestureListener(listener: FlickGestureListener) {
        gestureListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val listener = gestureListener ?: return super.onInterceptTouchEvent(ev)
        // A drag seen by the listener takes the gesture from the children.
        return listener.onTouch(this, ev) && ev.actionMasked == MotionEvent.ACTION_MOVE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureListener?.onTouch(this, event) ?: super.onTouchEvent(event)
}
