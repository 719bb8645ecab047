package com.veltario.models.data.ticket.counter

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class CounterTicketResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("createdAt")
    private var createdAt: String,
    @SerializedName("status")
    private var statusId: Long,
    @SerializedName("typeId")
    private var typeId: Long,
    @SerializedName("clientFullName")
    private var clientFullName: String,
    @SerializedName("address")
    private var address: String?
) {

    /**
     * The pattern reads the trailing Z as literal text, not as a zone, so parsing is pinned to
     * UTC. Mortgage status, program statuses and the structured address keep their null defaults.
     */
    fun toDomain(): CounterTicket {
        return CounterTicket(
            id = id,
            createdAt = createdAt.convertBySDF(
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timeZone = TimeZone.getTimeZone("UTC"),
            ),
            status = TicketStatus[statusId],
            type = TicketType[typeId],
            clientFullName = clientFullName,
            address = address,
        )
    }
}
