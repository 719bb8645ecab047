/*
 * Retry callback that keeps the list given at construction and passes that same list to
 * setAdvancedSources again.
 */
package com.quararo.ticketsries.detailedold

import com.core.models.data.objectsAdvancedSources.AdvancedSources

internal class SetAdvancedSourcesRetryAction(
    private val presenter: DetailedTicketPresenter,
    private val advancedSource: List<AdvancedSources>
) : () -> Unit {
  override fun invoke() = presenter.setAdvancedSources(advancedSource)
}
