/*
 * Domain model of a client found as a duplicate, together with its tickets. toUI turns it into the
 * card model. Equality and hashing cover all three fields, and the ticket list is compared with
 * List equality.
 */
package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.uikit.cardRequest.DuplicateClientUI

/**
 * Дублирующийся клиент.
 * [ Domain ]
 */
class DuplicatesClient(
    val clientId: Long,
    private val clientName: String,
    private val tickets: List<TicketDuplicate>?
) {

    /**
     * A null ticket list leaves ticketsUi null and takes count from orZero on a null size, while
     * an empty list gives count 0 and an empty ticketsUi.
     */
    fun toUI(resourceManager: ResourceManager) =
        DuplicateClientUI(
            id = clientId,
            clientName = clientName,
            count = tickets?.size.orZero(),
            ticketsUi = tickets?.map { it.toUI(resourceManager) }
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicatesClient) return false

        if (clientId != other.clientId) return false
        if (clientName != other.clientName) return false
        if (tickets != other.tickets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + (tickets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DuplicatesClient(clientId=$clientId, clientName=$clientName, tickets=$tickets)"
    }
}
