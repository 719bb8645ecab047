/*
 * Callback that hands the AdvancedSource captured at creation to the presenter's
 * setAdvancedSources when invoked.
 */
package com.quararo.ticketsries.detailed

import com.veltario.models.data.ticket.advancedsource.AdvancedSource

internal class SetAdvancedSourcesCallback(
  private val presenter: DetailedTicketPresenter,
  private val advancedSource: AdvancedSource
) : Function0<Unit> {

  override fun invoke() {
    presenter.setAdvancedSources(advancedSource)
  }
}
