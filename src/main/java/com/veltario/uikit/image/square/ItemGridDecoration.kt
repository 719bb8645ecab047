package com.veltario.uikit.image.square

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spaceSize] px between the cells of a grid of [spanCount] columns and around it:
 * each cell takes its share of the gaps so that all columns stay the same width.
 */
class ItemGridDecoration(private val spanCount: Int, private val spaceSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = spaceSize - column * spaceSize / spanCount
        outRect.right = (column + 1) * spaceSize / spanCount
        if (position < spanCount) outRect.top = spaceSize
        outRect.bottom = spaceSize
    }
}
