/*
 * Configures a multi-choice, single-page list of an office's documents, with no headers and no
 * search. requestPage loads the documents for params.officeId through the interactor and turns
 * each one into a CheckCellElement carrying its id and name. A failed load sends an analytics
 * event, and the error still reaches subscribers, because doOnError only observes it.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.documents

import com.talmetec.AnalyticsInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class SelectedDocumentsConfiguration(
        override val params: SelectedDocumentsParams,
        private val lawyerTicketDocumentsInteractor: LawyerTicketDocumentsInteractor
) : Configuration<SelectedDocumentsParams>() {

    override val withHeaders: Boolean = false
    override val withSearch: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes: Int = R.string.lawyer_ticket_documents
    override val isSinglePage: Boolean = true

    /**
     * page and query are not used here, so every call asks for the same full list for the office.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            lawyerTicketDocumentsInteractor.get(params.officeId).doOnError {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_DOCS_ERROR)
            }.map { it.map {
                // Only id and name are carried over; the id is what makes a row selectable by
                // selectedIds.
                CheckCellElement(
                        id = it.id,
                        firstText = it.name
                )
            } }
}
