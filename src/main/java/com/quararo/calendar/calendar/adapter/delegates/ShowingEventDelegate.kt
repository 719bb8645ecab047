/*
 * Creates holders for Showing elements. The view gets the CalendarEvent_Showing style and sits in
 * a full-width FrameLayout with horizontal spacing padding, while binding and the click guard come
 * from BaseEventDelegate.
 */
package com.quararo.calendar.calendar.adapter.delegates

import android.view.ViewGroup
import android.widget.FrameLayout
import com.veltario.uikit.calendar.CalendarEventView
import com.veltario.uikit.extensions.applyPadding
import com.quararo.calendar.calendar.adapter.elements.BaseEventElement
import com.dorroro.calendar.R

class ShowingEventDelegate(
    eventListener: BaseEventDelegate.Listener
) : BaseEventDelegate(eventListener) {

    /**
     * Only Showing matches, which keeps it apart from EventDelegate's Event check.
     */
    override fun isForViewType(item: Any): Boolean = item is BaseEventElement.Showing

    override fun onCreateViewHolder(parent: ViewGroup): EventHolder {
        val view = CalendarEventView.make(parent.context, R.style.CalendarEvent_Showing)

        return EventHolder(
            view = view,
            container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The padding goes on the container, so the event view is inset from the list
                // edges.
                addView(view)
                applyPadding(left = R.dimen.spacing_h, right = R.dimen.spacing_h)
            }
        )
    }
}
