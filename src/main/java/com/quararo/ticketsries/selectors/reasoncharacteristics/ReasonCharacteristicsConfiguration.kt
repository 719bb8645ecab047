/*
 * Configures a single-choice, single-page reason picker with no headers or search. requestPage
 * chooses cancel or deferring reasons according to the ticket status in params. It records the
 * loaded Reason objects and shows each one as a radio cell. mapResult later turns the chosen ids
 * into either the ids themselves or the matching Reason objects. This only works after requestPage
 * has loaded reasons.
 */
package com.quararo.ticketsries.selectors.reasoncharacteristics

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.ticket.Reason
import com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonInteractor
import com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams.ReturnType

import io.reactivex.Single

internal class ReasonCharacteristicsConfiguration(
    private val cancelReasonInteractor: CancelReasonInteractor,
    private val deferredReasonInteractor: DeferredReasonInteractor,
    override val params: ReasonCharacteristicsParams
) : Configuration<ReasonCharacteristicsParams>() {
    override val withHeaders: Boolean = false
    override val withSearch: Boolean = false
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_reason
    override val hintRes = R.string.shared_reason
    override val isSinglePage = true
    /**
     * Each successful load appends to this list, and nothing here clears it.
     */
    private val reasons = mutableListOf<Reason>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {

        val result: Single<out List<Reason>> =
            when (params.status) {
                // For either cancelled status, cancel reasons for the ticket type are kept only
                // when their status equals params.status. For example, CANCELLED_RENTOUT keeps
                // only reasons marked CANCELLED_RENTOUT. Every other status gets the deferring
                // reasons without any filtering.
                TicketStatus.CANCELLED, TicketStatus.CANCELLED_RENTOUT ->
                    cancelReasonInteractor
                        .get(TicketType.get(params.type.id))
                        .map { list -> list.filter { reason -> reason.status == params.status } }
                else -> deferredReasonInteractor
                    .getDeferringReasons(ticketType = TicketType.get(params.type.id))
            }

        // Loaded reasons are kept so mapResult can return them by id
        return result
            .doOnSuccess { reasons.addAll(it) }
            .map { list -> list.map { RadioCellElement(it.id, it.title) } }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        // fromCallable waits until subscription to read reasons, so it sees whatever has been
        // loaded by then.
        return Single.fromCallable {
            when (params.returnType) {
                ReturnType.ID -> result
                // Returns the loaded reasons whose id is in result, in load order. The list is
                // empty if nothing has been loaded.
                ReturnType.VALUE -> reasons.filter { item -> item.id in result }
            }
        }
    }
}
