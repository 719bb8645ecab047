/*
 * Draws a thin vertical line at the right edge of each item whose adapter item and the next one
 * both have a decorated view type, and adds edge spacing to decorated items in vertically oriented
 * lists. The constructors turn dimension resource ids into pixel edge offsets for
 * BaseItemDecoration, with -1 meaning zero, while the divider paddings stay resource ids resolved
 * on each draw. onDrawOver hands every attached child to drawDivider; getItemOffsets runs
 * separately during layout.
 */
package com.veltario.uikit.recycler.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.R

class CustomVerticalDividerDecoration(
    private val context: Context,
    viewTypes: IntArray,
    private val topPaddingDivider: Int,
    private val bottomPaddingDivider: Int,
    edgeLeft: Int,
    edgeTop: Int,
    edgeRight: Int,
    edgeBottom: Int
) : BaseItemDecoration(
    viewTypes,
    if (edgeLeft != -1) context.resources.getDimensionPixelOffset(edgeLeft) else 0,
    if (edgeTop != -1) context.resources.getDimensionPixelOffset(edgeTop) else 0,
    if (edgeRight != -1) context.resources.getDimensionPixelOffset(edgeRight) else 0,
    if (edgeBottom != -1) context.resources.getDimensionPixelOffset(edgeBottom) else 0
) {

    /**
     * Loaded once, and the !! throws during construction if the drawable cannot be resolved; its
     * intrinsicHeight serves as the line's thickness.
     */
    private val divider: Drawable = AppCompatResources.getDrawable(context, R.drawable.line_divider)!!

    /**
     * One padding resource becomes both the top and bottom gap of the line; horizontalSpacing
     * becomes the left and right edges and verticalSpacing the top and bottom edges.
     */
    constructor(
        context: Context,
        viewTypes: IntArray,
        paddingDivider: Int = R.dimen.spacing_empty,
        verticalSpacing: Int = -1,
        horizontalSpacing: Int = -1
    ) : this(
        context, viewTypes, paddingDivider, paddingDivider, horizontalSpacing, verticalSpacing,
        horizontalSpacing, verticalSpacing
    )

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        // Every attached child is visited; the adapter-position check decides whether it gets a
        // divider.
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            drawDivider(parent, i, adapter, c)
        }
    }

    private fun drawDivider(
        parent: RecyclerView,
        index: Int,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        canvas: Canvas
    ) {
        val view = parent.getChildAt(index)
        val holder = parent.getChildViewHolder(view)
        // This is NO_POSITION while the item is being removed or the adapter is changing, and such
        // children get no line.
        val currentPosition = holder.adapterPosition

        if (currentPosition != RecyclerView.NO_POSITION) {
            val nextPosition = currentPosition + 1

            // The last adapter item has no next neighbour, so no line follows it.
            if (nextPosition < adapter.itemCount) {
                val currentViewType = holder.itemViewType
                val neighbourViewType = adapter.getItemViewType(nextPosition)

                if (isDecoratedItem(currentViewType) && isDecoratedItem(neighbourViewType)) {
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    // The line ends at the outer edge of the right margin and is as wide as the
                    // drawable's intrinsic height; with right = 300, rightMargin = 8 and
                    // intrinsicHeight = 2 it spans x 306 to 308.
                    val dividerLeft = view.right + params.rightMargin - divider.intrinsicHeight
                    val dividerRight = dividerLeft + divider.intrinsicHeight
                    // Top and bottom come from the RecyclerView's height, not the item's, so every
                    // line has the same length.
                    val dividerTop = context.resources.getDimensionPixelSize(topPaddingDivider)
                    val dividerBottom =
                        parent.height - context.resources.getDimensionPixelSize(bottomPaddingDivider)
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                    divider.draw(canvas)
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast throws if the list uses any other layout manager type.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val adapterPosition = parent.getChildViewHolder(view).adapterPosition
        val adapter = parent.adapter ?: return
        if (adapterPosition == RecyclerView.NO_POSITION) return

        val lastItemIndex = adapter.itemCount - 1
        val orientation = layoutManager.orientation

        if (orientation == LinearLayoutManager.VERTICAL &&
            isDecoratedItem(adapter.getItemViewType(adapterPosition))
        ) {
            horizontalEdgeSpacing(outRect)
            verticalFirstAndLastItemSpacing(outRect, adapterPosition, lastItemIndex, adapter)
        }
    }

}
