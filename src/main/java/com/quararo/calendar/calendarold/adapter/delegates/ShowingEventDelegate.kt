/*
 * Handles BaseEventElement.Showing rows by creating a CalendarEventView in the showing style
 * inside a full-width container, while binding and clicks come from BaseEventDelegate.
 */
package com.quararo.calendar.calendarold.adapter.delegates

import android.view.ViewGroup
import android.widget.FrameLayout

import com.veltario.uikit.calendar.CalendarEventView
import com.veltario.uikit.extensions.applyPadding
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement
import com.dorroro.calendar.R

class ShowingEventDelegate(eventListener: BaseEventDelegate.Listener) : BaseEventDelegate(eventListener) {
    override fun isForViewType(item: Any) = item is BaseEventElement.Showing

    override fun onCreateViewHolder(parent: ViewGroup): EventHolder {
        val view = CalendarEventView.make(parent.context, R.style.CalendarEvent_Showing)

        val container = FrameLayout(parent.context).apply {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the row spans the list
            // and sizes to the event view, and the padding insets it on both sides.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            addView(view)
            applyPadding(left = R.dimen.spacing_h, right = R.dimen.spacing_h)
        }

        return EventHolder(view, container)
    }
}
