package com.quararo.ticketsries.data.remuneration.ticketstatus

import com.google.gson.annotations.SerializedName

data class LeaseTicketStatusResponse(
    @SerializedName("ticketId")
    private val remunerationInnerId: Long?,
    @SerializedName("status")
    private val status: String?,
    @SerializedName("salaryReady")
    private val salaryReady: Boolean
) {

    fun toDomain(): LeaseTicketStatus {
        // A null status becomes NO_STATUS, and get returns NO_STATUS for an unknown string too.
        return LeaseTicketStatus(
            remunerationInnerId = remunerationInnerId,
            innerStatus = status?.let { LeaseTicketInnerStatus[it] } ?: LeaseTicketInnerStatus.NO_STATUS,
            salaryReady = salaryReady
        )
    }
}
