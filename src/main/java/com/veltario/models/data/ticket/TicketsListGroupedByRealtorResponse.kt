/*
 * Pairs a responsible user's id, read from responsibleId, with that user's raw ticket responses.
 */
package com.veltario.models.data.ticket

import com.google.gson.annotations.SerializedName

data class TicketsListGroupedByRealtorResponse(
    @SerializedName("responsibleId")
    var realtorId: Long,
    @SerializedName("tickets")
    var tickets: List<TicketResponse>
)
