/*
 * Sums the pixel heights of the last N filter elements by mapping each element type to a dimension
 * resource. setElements must be called first, and FilterLayoutManager reads the sum while
 * estimating its scroll offset near the end of the list.
 */
package com.veltario.filter.helpers

import android.content.Context
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.elements.BigSpacingElement
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.EditTextFilterElement
import com.veltario.filter.filteradapter.elements.SingleLineElement
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.filter.filteradapter.elements.SurfaceSpacingElement
import com.veltario.filter.filteradapter.elements.SwitcherFilterElement

internal class MeasureFilterElementHelper(private val context: Context) {

    /**
     * Stays empty until setElements runs, so lastElementsHeight returns 0 before then.
     */
    private var elements = listOf<FilterElement>()

    fun setElements(list: List<FilterElement>) {
        this.elements = list
    }

    /**
     * takeLast returns the whole list when count exceeds its size, and throws
     * IllegalArgumentException when count is negative.
     */
    fun lastElementsHeight(count: Int): Int =
        elements.takeLast(count).sumBy { getHeight(it) }

    private fun getHeight(filterElement: FilterElement): Int {
        // The first matching `is` branch wins, so a subtype must be listed before any supertype.
        // Unlisted types share the switcher element's height.
        val res = when (filterElement) {
            is BigSpacingElement -> R.dimen.spacing_xxxxh
            is SpacingElement -> R.dimen.spacing_m
            is SurfaceSpacingElement -> R.dimen.spacing_xm
            is EditTextFilterElement -> R.dimen.item_height_xxxh
            is SingleLineElement -> R.dimen.spacing_h
            is DoubleLineFilterElement -> R.dimen.two_line_item_height_l
            is SwitcherFilterElement -> R.dimen.spacing_xxxh
            else -> R.dimen.spacing_xxxh
        }
        // getDimensionPixelSize rounds the dimension to a whole pixel count, with a minimum of 1
        // for a nonzero size.
        return context.resources.getDimensionPixelSize(res)
    }
}
