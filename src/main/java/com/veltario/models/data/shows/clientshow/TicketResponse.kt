/*
 * Gson shape of a ticket: its id, a numeric type code and a list of ShowDetailResponse shows.
 */
package com.veltario.models.data.shows.clientshow

import com.google.gson.annotations.SerializedName

data class TicketResponse(
    @SerializedName("ticketId") val ticketId: Long,
    @SerializedName("ticketType") val type: Long,
    @SerializedName("shows") val shows: List<ShowDetailResponse>
)
