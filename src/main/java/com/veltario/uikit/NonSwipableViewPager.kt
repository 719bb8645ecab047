package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * [ViewPager] whose pages change only from code: swipes are not taken.
 */
open class NonSwipableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
