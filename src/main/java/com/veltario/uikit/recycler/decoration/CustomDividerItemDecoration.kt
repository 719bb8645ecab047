/*
 * Draws a line under each on-screen child, over the items after they are drawn, when that child
 * and the adapter item after it both have decorated view types. The base class gets zero edges and
 * no offsets are set here, so the line lies inside the bottom of the item's margin box instead of
 * taking space of its own.
 */
package com.veltario.uikit.recycler.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.R

/**
 * Draws a horizontal line under each decorated item whose next item is decorated too, inset by the
 * start and end paddings (dimension resource ids).
 */
open class CustomDividerItemDecoration(
    private val context: Context,
    viewTypes: IntArray,
    @DimenRes private val marginStart: Int = R.dimen.spacing_empty,
    @DimenRes private val marginEnd: Int = R.dimen.spacing_empty,
) : BaseItemDecoration(viewTypes, 0, 0, 0, 0) {

    /**
     * Loaded once for the decoration's lifetime; the !! throws at construction if the drawable
     * can't be resolved.
     */
    private val divider: Drawable = AppCompatResources.getDrawable(context, R.drawable.line_divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        // Both insets are read from the dimension ids on every draw pass, not once.
        val start = context.resources.getDimensionPixelSize(marginStart)
        val end = context.resources.getDimensionPixelSize(marginEnd)
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(view)
            val position = holder.adapterPosition
            // Skips children that have no adapter position, and the last item, which has no next
            // item to compare with.
            if (position == RecyclerView.NO_POSITION || position + 1 >= adapter.itemCount) continue
            if (isDecoratedItem(holder.itemViewType) && isDecoratedItem(adapter.getItemViewType(position + 1))) {
                // The line ends at the bottom of the child's margin box, so a bottom margin moves
                // the divider below the visible item.
                val bottom = view.bottom + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
                // A drawable with no intrinsic height still gets a 1 px line. For example,
                // intrinsicHeight 2 and a bottom of 300 give bounds from 298 to 300.
                val height = divider.intrinsicHeight.coerceAtLeast(1)
                divider.setBounds(parent.paddingLeft + start, bottom - height, parent.width - parent.paddingRight - end, bottom)
                divider.draw(c)
            }
        }
    }
}
