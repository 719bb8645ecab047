/*
 * Draws a `MapBlockElement` row as a static map. The delegate claims only that element type,
 * inflates `view_screen_map_block` for a new holder, and on each bind marks the element's point
 * and then fits the map bounds.
 */
package com.quararo.calendar.eventdetailedold.adapter.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.quararo.calendar.eventdetailedold.adapter.elements.MapBlockElement
import com.quararo.map.ui.StaticMapBlockView
import com.dorroro.calendar.R

class MapBlockDelegate : EasyDelegate<Any, MapBlockElement, MapBlockDelegate.MapBlockHolder>() {

    override fun isForViewType(item: Any): Boolean = item is MapBlockElement

    override fun onCreateViewHolder(parent: ViewGroup): MapBlockHolder {
        return MapBlockHolder(parent.inflate(R.layout.view_screen_map_block))
    }

    override fun onBindViewHolder(
        item: MapBlockElement,
        holder: MapBlockHolder,
        payloads: List<Any>,
    ) {
        // Runs on every bind, including when a recycled holder gets a new item, so the map shows
        // the current item's point. The payloads are not used.
        with(holder.mapBlockView) {
            showMarker(item.point)
            fitBounds()
        }
    }

    class MapBlockHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder. The inflated layout must hold a `StaticMapBlockView` with id
         * `mapBlock`, or creating the holder fails.
         */
        val mapBlockView: StaticMapBlockView = view.findViewById(R.id.mapBlock)
    }
}
