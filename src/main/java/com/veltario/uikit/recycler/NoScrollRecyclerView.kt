/*
 * Stops touch input while the list is scrolling on its own and otherwise lets RecyclerView handle
 * touches as usual.
 */
package com.veltario.uikit.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView, который не дает скроллиться во время смены позиции
 */
class NoScrollRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * During a smooth scroll or settling, returning true claims the gesture, which keeps touches
     * from reaching child views.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) =
        layoutManager?.isSmoothScrolling == true || scrollState == SCROLL_STATE_SETTLING ||
                super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent) =
        layoutManager?.isSmoothScrolling == true || scrollState == SCROLL_STATE_SETTLING ||
                super.onTouchEvent(e)
}
