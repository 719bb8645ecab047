/*
 * Adapter delegate that takes BaseEventElement.Showing items and gives them a holder whose view is
 * a CalendarEventView styled with CalendarEvent_Showing; the listener is only handed on to
 * BaseEventDelegate.
 */
package com.quararo.calendar.calendar.adapter.delegates

import android.view.ViewGroup
import com.veltario.uikit.calendar.CalendarEventView
import com.quararo.calendar.calendar.adapter.elements.BaseEventElement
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
    // The one CalendarEventView fills both EventHolder arguments.
    return EventHolder(calendarEventView, calendarEventView)
  }
}
