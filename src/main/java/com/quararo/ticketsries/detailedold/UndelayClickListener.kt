package com.quararo.ticketsries.detailedold

import android.view.View

/**
 * The "in work" button of a delayed ticket's banner.
 */
internal class UndelayClickListener(
    private val fragment: DetailedTicketFragment
) {
  val onClickListener = View.OnClickListener { fragment.presenter.onInWorkClick() }
}
