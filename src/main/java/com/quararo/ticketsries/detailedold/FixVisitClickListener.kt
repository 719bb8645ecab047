package com.quararo.ticketsries.detailedold

import android.os.SystemClock
import android.view.View

/**
 * The fix visit button. Clicks repeated within interval milliseconds are ignored.
 */
internal class FixVisitClickListener(
    private val interval: Long,
    private val fragment: DetailedTicketFragment
) {
  private var lastClickTime = 0L

  val onClickListener = View.OnClickListener {
    if (SystemClock.elapsedRealtime() - lastClickTime < interval) return@OnClickListener
    lastClickTime = SystemClock.elapsedRealtime()
    fragment.presenter.onFixVisitClick()
  }
}
