/*
 * Builds a paged RecyclerView adapter from four delegates (spacing, text, regular event and
 * showing event) and gives it the DiffUtil callback it asks for. Event rows are matched by uid, so
 * an edited event keeps its row, while any other item matches only when it is equal.
 */
package com.quararo.calendar.calendar.adapter

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate
import com.quararo.calendar.calendar.adapter.delegates.BaseEventDelegate
import com.quararo.calendar.calendar.adapter.delegates.EventDelegate
import com.quararo.calendar.calendar.adapter.delegates.ShowingEventDelegate
import com.quararo.calendar.calendar.adapter.elements.BaseEventElement

class CalendarAdapter(
    eventListener: BaseEventDelegate.Listener
) : PaginationAdapter(
    SpacingDelegate(),
    TextDelegate(),
    EventDelegate(eventListener),
    ShowingEventDelegate(eventListener)
) {

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // If an event keeps its uid but its title changes, DiffUtil treats it as the same item
            // with new contents and rebinds that row rather than removing and inserting it.
            return if (oldItem is BaseEventElement && newItem is BaseEventElement) {
                (oldItem as BaseEventElement).uid == (newItem as BaseEventElement).uid
            } else {
                // Spacing and text items, or an event paired with a non-event, fall back to
                // equals.
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = oldItem == newItem
    }
}
