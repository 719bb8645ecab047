package com.quararo.ticketsries.detailed.transfer.selectors

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

/**
 * Single-page, single-choice list of the reasons a ticket is transferred for. The presenter reads
 * the chosen reason from the interactor's cache by the returned id.
 */
class TransferTicketsReasonsConfiguration(
    private val transferTicketInteractor: TransferTicketInteractor,
    override val params: TransferTicketsReasonsParams
) : Configuration<TransferTicketsReasonsParams>() {
    override val withHeaders: Boolean = false
    override val withSearch: Boolean = false
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_reason
    override val hintRes = R.string.shared_reason
    override val isSinglePage = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        transferTicketInteractor.getReasons()
            .map { list -> list.map { RadioCellElement(it.id, it.title) } }
}
