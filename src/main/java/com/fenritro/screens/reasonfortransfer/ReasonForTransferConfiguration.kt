/*
 * Supplies a single-choice list of ticket transfer reasons. It loads every reason from the
 * interactor, filters them by the search query locally, then maps each one to a radio cell with
 * its id and name.
 */
package com.fenritro.screens.reasonfortransfer

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.transferreason.TicketTransferReasonInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class ReasonForTransferConfiguration(
    private val transferReasonInteractor: TicketTransferReasonInteractor,
    override val params: ReasonForTransferParams
) : Configuration<ReasonForTransferParams>() {

    override val withHeaders = false
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.ticket_reason_selector
    override val hintRes = titleRes

    override val isSinglePage = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The page argument is unused, and the full list is fetched on every call.
        return transferReasonInteractor.get()
            .map { reasons ->
                reasons.filter { reason ->
                    reason.name.orEmpty().contains(query, ignoreCase = true)
                }
            }
            .map {
                it.map { type ->
                    RadioCellElement(
                        id = type.id,
                        firstText = type.name.orEmpty()
                    )
                }
            }
    }
}
