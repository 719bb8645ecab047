package com.veltario.filterui.old

import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.R

/**
 * Test helper for the search filter on the objects tab (the old one of a user whose city is not a space city, or the
 * new one): its rows as the list binds them, and a click on the row of a key, scrolled into view as the user scrolls
 * to it.
 */
object FilterRows {

    private val RootActivity.filterList: RecyclerView?
        get() = tabScreen?.view?.findViewById(R.id.recycler)

    /** The element that the filter's row of [key] shows. */
    fun RootActivity.filterRow(key: FilterElementKey): FilterElement? =
        (filterList?.adapter as? FilterAdapter)?.items?.filterIsInstance<FilterElement>()?.firstOrNull { it.key == key }

    /** Scrolls to the filter's row of [key] and clicks it. */
    fun RootActivity.clickFilterRow(key: FilterElementKey) {
        waitUntil(what = "the filter's rows") { filterRow(key) != null }
        val list = filterList!!
        val position = (list.adapter as FilterAdapter).items.indexOf(filterRow(key)!!)
        list.scrollToPosition(position)
        waitUntil(what = "the row of $key") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
