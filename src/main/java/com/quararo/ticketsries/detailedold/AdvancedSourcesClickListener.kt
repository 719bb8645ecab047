package com.quararo.ticketsries.detailedold

import android.os.SystemClock
import android.view.View
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The advanced sources cell: opens the sources list of the ticket's city. Clicks repeated within
 * interval milliseconds are ignored.
 */
internal class AdvancedSourcesClickListener(
    private val interval: Long,
    private val fragment: DetailedTicketFragment,
    private val ticket: TicketUi
) {
  private var lastClickTime = 0L

  val onClickListener = View.OnClickListener {
    if (SystemClock.elapsedRealtime() - lastClickTime < interval) return@OnClickListener
    lastClickTime = SystemClock.elapsedRealtime()
    fragment.presenter.openAdvancedSourcesList(ticket.cityId)
  }
}
