package com.veltario.models.data.ticket

import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

/**
 * Заявки одного риелтора. The domain pair holds the realtor's user id and the tickets, the form
 * toRealtorHeaderPreviewUi reads.
 */
class RealtorTicketsResponse(
    @SerializedName("userId")
    private val userId: Long?,
    @SerializedName("tickets")
    private val tickets: List<TicketResponse>?
) {
    fun toDomain(): Pair<Long, List<Ticket>> = userId.orZero() to tickets.orEmpty().map { it.toDomain() }
}
