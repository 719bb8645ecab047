/*
 * Delegate in the calendarold adapter that claims only BaseEventElement.Showing elements and
 * builds their holders from a CalendarEventView with the CalendarEvent_Showing style, passing the
 * listener up to BaseEventDelegate.
 */
package com.quararo.calendar.calendarold.adapter.delegates

import android.view.ViewGroup
import com.veltario.uikit.calendar.CalendarEventView
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement
import com.dorroro.calendar.R

class ShowingDelegate(
  eventListener: Listener,
) : BaseEventDelegate(
  eventListener = eventListener,
) {

  override fun isForViewType(item: Any): Boolean {
    return item is BaseEventElement.Showing
  }

  override fun onCreateViewHolder(parent: ViewGroup): EventHolder {
    val calendarEventView = CalendarEventView
      .make(
        context = parent.context,
        styleRes = R.style.CalendarEvent_Showing,
      )
    // The created view is used for both EventHolder parameters.
    return EventHolder(calendarEventView, calendarEventView)
  }
}
