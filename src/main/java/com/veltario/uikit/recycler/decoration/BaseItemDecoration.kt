package com.veltario.uikit.recycler.decoration

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the decorations that act only on items of the given view types. The edges (in pixels)
 * frame each run of decorated items: left and right on every item of a vertical list, top before
 * the first and bottom after the last item of a run (and the same turned for horizontal lists).
 */
abstract class BaseItemDecoration(
    private val viewTypes: IntArray,
    protected val edgeLeft: Int,
    protected val edgeTop: Int,
    protected val edgeRight: Int,
    protected val edgeBottom: Int
) : RecyclerView.ItemDecoration() {

    protected fun isDecoratedItem(viewType: Int): Boolean = viewTypes.contains(viewType)

    protected fun horizontalEdgeSpacing(outRect: Rect) {
        outRect.left = edgeLeft
        outRect.right = edgeRight
    }

    protected fun verticalEdgeSpacing(outRect: Rect) {
        outRect.top = edgeTop
        outRect.bottom = edgeBottom
    }

    protected fun verticalFirstAndLastItemSpacing(
        outRect: Rect,
        adapterPosition: Int,
        lastItemIndex: Int,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) {
        if (isFirstOfRun(adapterPosition, adapter)) outRect.top = edgeTop
        if (isLastOfRun(adapterPosition, lastItemIndex, adapter)) outRect.bottom = edgeBottom
    }

    protected fun horizontalFirstAndLastItemSpacing(
        outRect: Rect,
        adapterPosition: Int,
        lastItemIndex: Int,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) {
        if (isFirstOfRun(adapterPosition, adapter)) outRect.left = edgeLeft
        if (isLastOfRun(adapterPosition, lastItemIndex, adapter)) outRect.right = edgeRight
    }

    private fun isFirstOfRun(position: Int, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) =
        position == 0 || !isDecoratedItem(adapter.getItemViewType(position - 1))

    private fun isLastOfRun(position: Int, lastItemIndex: Int, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) =
        position == lastItemIndex || !isDecoratedItem(adapter.getItemViewType(position + 1))
}
