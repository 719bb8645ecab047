package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * [ViewPager] for zoomable photos: a zoom gesture inside a page can make the pager's touch handling
 * throw IllegalArgumentException (pointer index out of range); such an event is dropped.
 */
open class HackyViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }

    override fun onTouchEvent(ev: MotionEvent?): Boolean =
        try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
}
