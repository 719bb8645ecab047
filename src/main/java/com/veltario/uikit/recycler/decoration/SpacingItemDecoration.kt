/*
 * Adds a fixed gap after each item whose view type is decorated: below it in vertical lists and to
 * its right in horizontal ones, plus edge spacing from BaseItemDecoration. Edge resource ids of -1
 * resolve to zero. getItemOffsets picks a direction from the LinearLayoutManager orientation and
 * delegates to one of two private helpers, each of which sets the gap first and then calls the
 * base class's first-and-last-item spacing.
 */
package com.veltario.uikit.recycler.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * spacing is a dimension resource id, resolved on every getItemOffsets call.
 */
open class SpacingItemDecoration(
    private val context: Context,
    viewTypes: IntArray,
    private val spacing: Int,
    edgeLeft: Int = -1,
    edgeTop: Int = -1,
    edgeRight: Int = -1,
    edgeBottom: Int = -1
) : BaseItemDecoration(
    viewTypes,
    if (edgeLeft != -1) context.resources.getDimensionPixelOffset(edgeLeft) else 0,
    if (edgeTop != -1) context.resources.getDimensionPixelOffset(edgeTop) else 0,
    if (edgeRight != -1) context.resources.getDimensionPixelOffset(edgeRight) else 0,
    if (edgeBottom != -1) context.resources.getDimensionPixelOffset(edgeBottom) else 0
) {

     /**
      * verticalSpacing becomes the top and bottom edges and horizontalSpacing the left and right
      * edges, in the order the primary constructor expects.
      */
     constructor(
        context: Context,
        viewTypes: IntArray,
        spacing: Int,
        verticalSpacing: Int = -1,
        horizontalSpacing: Int = -1
    ) : this(
        context, viewTypes, spacing, horizontalSpacing, verticalSpacing, horizontalSpacing,
        verticalSpacing
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val adapterPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        // Views being removed have no adapter position and get no offsets.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        val lastItemIndex = adapter.itemCount - 1
        val orientation = layoutManager.orientation

        if (orientation == LinearLayoutManager.VERTICAL) {
            offsetItemVertically(outRect, adapterPosition, lastItemIndex, adapter)
        } else {
            offsetItemHorizontally(outRect, adapterPosition, lastItemIndex, adapter)
        }
    }

    private fun offsetItemVertically(
        outRect: Rect,
        adapterPosition: Int,
        lastItemIndex: Int,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) {
        if (isDecoratedItem(adapter.getItemViewType(adapterPosition))) {
            horizontalEdgeSpacing(outRect)
            // Every decorated item gets this gap; the first-and-last call runs afterwards, so
            // whatever it writes for the end items takes precedence.
            outRect.bottom = context.resources.getDimensionPixelOffset(spacing)
            verticalFirstAndLastItemSpacing(outRect, adapterPosition, lastItemIndex, adapter)
        }
    }

    private fun offsetItemHorizontally(
        outRect: Rect,
        adapterPosition: Int,
        lastItemIndex: Int,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) {
        if (isDecoratedItem(adapter.getItemViewType(adapterPosition))) {
            verticalEdgeSpacing(outRect)
            // In the horizontal case the gap goes on the right, and the perpendicular edges come
            // from verticalEdgeSpacing.
            outRect.right = context.resources.getDimensionPixelOffset(spacing)
            horizontalFirstAndLastItemSpacing(outRect, adapterPosition, lastItemIndex, adapter)
        }
    }

}
