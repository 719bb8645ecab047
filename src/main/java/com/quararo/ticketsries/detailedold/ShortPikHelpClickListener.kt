package com.quararo.ticketsries.detailedold

import android.view.View

/**
 * The help icon of the short PIK cell: explains the client's fixation in PIK.
 */
internal class ShortPikHelpClickListener(
    private val fragment: DetailedTicketFragment
) {
  val listener = View.OnClickListener { fragment.presenter.onHelpClick() }
}
