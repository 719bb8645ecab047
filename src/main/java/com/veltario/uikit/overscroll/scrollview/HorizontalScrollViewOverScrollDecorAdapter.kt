/*
 * Lets the overscroll decorator get a horizontal scroll view and ask whether it is at either edge.
 */
package com.veltario.uikit.overscroll.scrollview

import android.view.View
import android.widget.HorizontalScrollView

class HorizontalScrollViewOverScrollDecorAdapter(private val view: HorizontalScrollView) :
    IOverScrollDecoratorAdapter {
    override fun getView(): View = view

    /**
     * Direction -1 is leftward, so being unable to scroll that way means the view is at its start.
     */
    override fun isInAbsoluteStart(): Boolean =
        !view.canScrollHorizontally(-1)

    override fun isInAbsoluteEnd(): Boolean =
        !view.canScrollHorizontally(1)
}
