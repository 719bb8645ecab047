/*
 * Callback that replaces the presenter's view-state alert with AlertUi.Empty when invoked.
 */
package com.quararo.ticketsries.detailedold

import com.veltario.uikit.alert.AlertUi

internal class FixClientInPikEmptyAlertAction(
    private val presenter: DetailedTicketPresenter
) : () -> Unit {
  override fun invoke() = presenter.viewState.fillAlert(AlertUi.Empty)
}
