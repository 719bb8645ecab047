/*
 * Shows a RoomsFilterElement as a segmented control holding every RoomsCountSegments value, and
 * preselects the segments derived from the element's room count and studio flag. Each bind builds
 * its own map from segment to selected state, and the click listener captures that map. Each tap
 * therefore updates the map and reports the whole current selection to the listener under the
 * element's key.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.ViewGroup
import com.core.models.data.control.RoomsCountSegments
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.contorls.BaseSegmentItem
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.RoomsFilterElement

class RoomsFilterFieldDelegate(private val listener: FilterFieldsListener) :
    EasyDelegate<Any, RoomsFilterElement, RoomsFilterFieldHolder>() {
    override fun isForViewType(item: Any): Boolean {
        return item is RoomsFilterElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): RoomsFilterFieldHolder {
        val view = parent.inflate(R.layout.view_rooms_count)
        return RoomsFilterFieldHolder(view)
    }

    override fun onBindViewHolder(
        item: RoomsFilterElement,
        holder: RoomsFilterFieldHolder,
        payloads: List<Any>
    ) {
        val items = RoomsCountSegments.values().toList()
        holder.roomsView.setItems(items)
        // Every segment starts as false and is keyed as BaseSegmentItem, so a segment that the
        // control reports as clicked can be looked up in the map.
        val selectedItems = items.associate { (it as BaseSegmentItem) to false }.toMutableMap()
        item.roomsCount.toSegmentItems(item.isStudio).forEach {
            holder.roomsView.setSelect(it, true)
            selectedItems[it] = true
        }

        holder.roomsView.setOnSegmentClickListener { clickedSegmentItem, selected ->
            selectedItems[clickedSegmentItem] = selected
            listener.onRoomsChanged(
                item.key,
                selectedItems.filterValues { it }.keys.toList()
            )
        }

    }
}
