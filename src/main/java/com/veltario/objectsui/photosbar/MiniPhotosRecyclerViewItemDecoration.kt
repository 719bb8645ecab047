package com.veltario.objectsui.photosbar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.objectsui.R

/**
 * Spacing of the thumbnail strip: spacing_m before the first thumbnail and after each one.
 */
class MiniPhotosRecyclerViewItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = view.resources.getDimensionPixelOffset(R.dimen.spacing_m)
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = spacing
        outRect.right = spacing
    }
}
