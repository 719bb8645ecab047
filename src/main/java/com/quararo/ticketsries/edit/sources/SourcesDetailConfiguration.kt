/*
 * Feeds the ticket source selector. Each page request asks TicketInteractor for the sources of the
 * params' office that match the typed query, and turns each source into a radio cell keyed by its
 * id. The hint reuses the title string, and no headers are shown.
 */
package com.quararo.ticketsries.edit.sources

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

/**
 * Single-page, single-choice list of the ticket office's sources, searched by the server with the
 * query. The chosen id is returned.
 */
class SourcesDetailConfiguration(
    private val ticketInteractor: TicketInteractor,
    override val params: SourcesDetailParams
) : Configuration<SourcesDetailParams>() {
    override val withHeaders = false
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_how_did_you_know
    override val hintRes: Int? = titleRes
    override val isSinglePage = true

    /**
     * The page number is not passed on, so every page gives the same request; an empty result
     * gives an empty list.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        ticketInteractor.getSourcesByOffice(params.officeId, query)
            .map { list -> list.map { RadioCellElement(id = it.id, firstText = it.title) } }
}
