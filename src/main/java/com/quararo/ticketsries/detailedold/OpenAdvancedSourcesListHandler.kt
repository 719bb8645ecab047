/*
 * Handler for a loaded list of advanced sources that passes the whole list on to the presenter's
 * setAdvancedSources.
 */
package com.quararo.ticketsries.detailedold

import com.core.models.data.objectsAdvancedSources.AdvancedSources

internal class OpenAdvancedSourcesListHandler(
    private val presenter: DetailedTicketPresenter
) : (List<AdvancedSources>) -> Unit {
  override fun invoke(it: List<AdvancedSources>) = presenter.setAdvancedSources(it)
}
