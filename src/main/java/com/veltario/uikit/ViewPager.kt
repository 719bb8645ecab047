/*
 * Drops touch handling while the pager has no pages and sits at position 0. Otherwise the base
 * pager handles touches and interception as usual.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * [ViewPager] that ignores touch events while it has no pages.
 * */
open class ViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.viewpager.widget.ViewPager(context, attrs) {

    /**
     * Returning false leaves the event unhandled, so it passes on to views underneath.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean =
        if (childCount == 0 && currentItem == 0) false else super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        if (childCount == 0 && currentItem == 0) false else super.onInterceptTouchEvent(ev)
}
