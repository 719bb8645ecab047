/*
 * Passes every ticket-transfer operation straight to TransferTicketRepository with the same
 * arguments and adds no logic of its own. It covers listing reasons, listing candidate users,
 * making a transfer, reading transfer info, and returning or extending a transfer. Results stay as
 * Rx Single or Completable, so nothing runs until a caller subscribes.
 */
package com.quararo.ticketsries.businessspace.ticket.transfer

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.transfer.TransferTicket
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReason
import com.veltario.models.data.ticket.transfer.transferInfo.TicketTransferInfo
import com.veltario.models.data.ticket.transfer.users.TransferTicketUser

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

class TransferTicketInteractor(
    private val transferTicketRepository: TransferTicketRepository
) {
    fun getReasons(): Single<List<TransferTicketReason>> = transferTicketRepository.getReasons()

    /**
     * Synchronous, unlike the other methods here, and the result may be null, so callers must
     * handle a missing reason.
     */
    fun getReasonFromCacheById(id: Long): TransferTicketReason? = transferTicketRepository.getReasonFromCacheById(id)

    /**
     * Page size and offset come entirely from paginationParams; the interactor neither checks nor
     * changes them.
     */
    fun getUsers(ticketId: Long, paginationParams: PaginationParams): Single<List<TransferTicketUser>> =
        transferTicketRepository.getUsers(ticketId, paginationParams)

    fun transfer(transferTicket: TransferTicket): Completable = transferTicketRepository.transfer(transferTicket)

    fun getTicketTransferInfo(ticketId: Long): Single<TicketTransferInfo> =
        transferTicketRepository.getTicketTransferInfo(ticketId)

    fun returnTicketsTransfer(ticketId: Long): Completable = transferTicketRepository.returnTicketsTransfer(ticketId)

    fun extendTicketsTransfer(ticketId: Long, date: Date): Completable =
        transferTicketRepository.extendTicketsTransfer(ticketId, date)
}
