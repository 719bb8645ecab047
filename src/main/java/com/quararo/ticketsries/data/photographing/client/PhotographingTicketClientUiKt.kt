/*
 * Converts a PhotographingTicketClient to its UI model; uuid takes the first phonesUuid entry, or
 * null if that list is empty.
 */
package com.quararo.ticketsries.data.photographing.client

import com.core.models.data.ticket.ries.photographing.PhotographingTicketClient

fun PhotographingTicketClient.toUi(): PhotographingTicketClientUi {
    return PhotographingTicketClientUi(
        fio = this.fio.toString(),
        uuid = phonesUuid.firstOrNull(),
    )
}
