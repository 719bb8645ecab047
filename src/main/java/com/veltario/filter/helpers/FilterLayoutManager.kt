/*
 * Estimates the vertical scroll offset of the filter list from how many items remain below the
 * last visible one. Far from the end, each remaining item is counted at a fixed height. Near the
 * end, it uses real pixel heights from MeasureFilterElementHelper, so that helper must already
 * hold the current element list.
 */
package com.veltario.filter.helpers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Кастомная реализация метода
 * [com.veltario.filter.helpers.FilterLayoutManager.computeVerticalScrollOffset]:
 * смещение оценивается по высоте элементов, оставшихся ниже последнего видимого
 */
internal class FilterLayoutManager(
    private val container: View,
    private val measureFilterElementHelper: MeasureFilterElementHelper
) : LinearLayoutManager(container.context) {

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {

        if (itemCount == 0) return 0

        val lastVisibleItemPosition = findLastVisibleItemPosition()

        // This counts the items after the last visible one. For example, 20 items with the last
        // visible at index 9 gives 10.
        val countLastItems = itemCount - lastVisibleItemPosition - 1

        // With more than 8 remaining, each counts as 130 px, so 10 remaining gives 1300.
        if (countLastItems > MAX_COUNT_LAST_ITEMS) return AVERAGE_ITEM_HEIGHT * countLastItems

        findViewByPosition(lastVisibleItemPosition)?.let {

            // Adds the remaining items' heights to the last visible view's bottom, then subtracts
            // the container height.
            return measureFilterElementHelper.lastElementsHeight(countLastItems) + getDecoratedBottom(it) - container.measuredHeight
        }

        // This is reached when the last visible position has no laid-out view.
        return 0
    }

    companion object{
        private const val MAX_COUNT_LAST_ITEMS = 8
        private const val AVERAGE_ITEM_HEIGHT = 130
    }
}
