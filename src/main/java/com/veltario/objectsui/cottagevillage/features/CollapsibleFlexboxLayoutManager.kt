package com.veltario.objectsui.cottagevillage.features

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Custom FlexboxLayoutManager that allows to show only the first 2 rows of features.
 */
class CollapsibleFlexboxLayoutManager(context: Context) :
    FlexboxLayoutManager(context) {

    private var collapsed = true
    var sizeLinesAll = UNDEFINED
        private set

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        // When collapsed with more than two lines, only the first two are laid out. sizeLinesAll
        // keeps the full count, e.g. 5 lines gives 2 shown and sizeLinesAll = 5.
        if (flexLines.size > 2 && collapsed) {
            sizeLinesAll = flexLines.size
            // Clears the list returned by super in place, so layout uses the trimmed lines.
            flexLines.subList(2, flexLines.size).clear()
        }
        return flexLines
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(lp)
    }

    /**
     * Lines are trimmed only during layout, so a new pass is needed.
     */
    fun updateLayout(isCollapsed: Boolean) {
        collapsed = isCollapsed
        requestLayout()
    }

    /**
     * True when the features take more than the two lines a collapsed list shows.
     */
    fun canCollapse(): Boolean = sizeLinesAll > 2

    companion object {
        // Line count before any collapse has been applied
        private const val UNDEFINED = -1
    }
}
