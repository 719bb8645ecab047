package com.quararo.ticketsries.detailedold

import android.view.View

/**
 * The restore button of a canceled ticket's banner.
 */
internal class ResumeClickListener(
    private val fragment: DetailedTicketFragment
) {
  val onClickListener = View.OnClickListener { fragment.presenter.onResumeClick() }
}
