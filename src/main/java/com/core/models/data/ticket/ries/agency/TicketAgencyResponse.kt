package com.core.models.data.ticket.ries.agency

import com.google.gson.annotations.SerializedName

class TicketAgencyResponse {
    /**
     * Stays 0 when the JSON has no "ID" key.
     */
    @SerializedName("ID")
    private var id: Long = 0

    @SerializedName("name")
    private var name: String? = null

    fun toDomain(): TicketAgency {
        return TicketAgency(id, name)
    }
}
