/*
 * Builds a list adapter from four delegates (spacing, text, standard event and showing event) and
 * supplies the diff callback that decides how list updates are applied. Event rows are matched by
 * uid and all other rows by equality, and contents are always compared by equality. As a result,
 * an edited event is treated as the same row being rebound rather than as a removal plus an
 * insertion.
 */
package com.quararo.calendar.calendarold.adapter

import androidx.recyclerview.widget.DiffUtil

import com.veltario.coreandroid.recycler.easypagination.EasyPaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.quararo.calendar.calendarold.adapter.delegates.BaseEventDelegate
import com.quararo.calendar.calendarold.adapter.delegates.EventDelegate
import com.quararo.calendar.calendarold.adapter.delegates.ShowingEventDelegate
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement

class CalendarAdapter(eventListener: BaseEventDelegate.Listener) : EasyPaginationAdapter(
    SpacingDelegate(),
    TextDelegate(),
    EventDelegate(eventListener),
    ShowingEventDelegate(eventListener)
) {
    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Two events with uid "a" but different titles count as one row, so areContentsTheSame
            // alone then decides whether it is rebound.
            return if (oldItem is BaseEventElement && newItem is BaseEventElement) {
                oldItem.uid == newItem.uid
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is BaseEventElement && newItem is BaseEventElement) {
                oldItem == newItem
            } else if (oldItem is TextElement && newItem is TextElement) {
                oldItem == newItem
            } else {
                oldItem == newItem
            }
        }
    }
}
