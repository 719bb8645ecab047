/*
 * Domain command for moving a ticket, which toRequest turns into its wire form.
 */
package com.quararo.ticketsries.data.ticket.transfer

class TransferTicket(private val ticketId: Long,
                     private val specialistId: Long,
                     private val reasonId: Long,
                     private val commission: Long) {

    /**
     * Copies each field unchanged; the request class sets the JSON keys.
     */
    fun toRequest(): TransferTicketRequest =
            TransferTicketRequest(
                    ticketId = ticketId,
                    specialistId = specialistId,
                    reasonId = reasonId,
                    comission = commission)
}
