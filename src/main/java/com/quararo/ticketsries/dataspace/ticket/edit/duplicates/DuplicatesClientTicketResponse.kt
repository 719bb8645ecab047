package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class DuplicatesClientTicketResponse {

    @SerializedName("id")
    private var clientId: Long? = null

    @SerializedName("fullName")
    private var fullName: String? = null

    @SerializedName("tickets")
    private var tickets: List<TicketDoubleResponse>? = null

    /**
     * A missing id falls back through orZero and a missing name becomes an empty string, so the
     * domain model never holds null there; a missing ticket list stays null.
     */
    fun toDomain() =
        DuplicatesClient(
            clientId = clientId.orZero(),
            clientName = fullName.orEmpty(),
            tickets = tickets?.map { it.toDomain() }
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicatesClientTicketResponse) return false

        if (clientId != other.clientId) return false
        if (fullName != other.fullName) return false
        if (tickets != other.tickets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (tickets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DuplicatesClientTicketResponse(clientId=$clientId, fullName=$fullName, tickets=$tickets)"
    }
}
