/*
 * Does the same as FixClientInPikEmptyAlertAction: it fills the alert with AlertUi.Empty and
 * starts nothing else.
 */
package com.quararo.ticketsries.detailedold

import com.veltario.uikit.alert.AlertUi

internal class FixClientInPikEmptyAlertRetryAction(
    private val presenter: DetailedTicketPresenter
) : () -> Unit {
  override fun invoke() = presenter.viewState.fillAlert(AlertUi.Empty)
}
