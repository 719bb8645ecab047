package com.veltario.uikit.overscroll.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.overscroll.scrollview.IOverScrollDecoratorAdapter

/**
 * Tells the over-scroll effect whether a horizontal list sits at its start or its end.
 */
class RecyclerViewOverScrollDecorAdapter(private val view: RecyclerView) : IOverScrollDecoratorAdapter {

    override fun getView(): View = view

    override fun isInAbsoluteStart(): Boolean = !view.canScrollHorizontally(-1)

    override fun isInAbsoluteEnd(): Boolean = !view.canScrollHorizontally(1)
}
