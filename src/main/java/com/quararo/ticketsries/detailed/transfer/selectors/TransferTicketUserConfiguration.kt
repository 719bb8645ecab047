package com.quararo.ticketsries.detailed.transfer.selectors

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.models.data.ticket.transfer.users.TransferTicketUser
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

/**
 * Paged, searchable single-choice list of the users a ticket can be transferred to. The chosen
 * TransferTicketUser itself is returned.
 */
class TransferTicketUserConfiguration(
    private val transferTicketInteractor: TransferTicketInteractor,
    override val params: TransferTicketUserParams
) : Configuration<TransferTicketUserParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = params.titleRes
    override val hintRes = params.titleRes

    // Every loaded user, to hand back the selected one in mapResult
    private val users = mutableListOf<TransferTicketUser>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        transferTicketInteractor.getUsers(params.ticketId, PaginationParams.create(page, 50, query))
            .doOnSuccess { users.addAll(it) }
            .map { list ->
                list.map { PeopleCellElement(id = it.id, text = it.fullName, position = it.position, avatarUrl = it.photo) }
            }

    override fun mapResult(result: List<Long>): Single<Any?> =
        Single.fromCallable { users.firstOrNull { it.id == result.firstOrNull() } }
}
