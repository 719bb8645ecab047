package com.veltario.models.data.shows.add.ticket

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Реквест на добавление показа к заявке
 */
data class AddShowForTicketRequest(
    @SerializedName("ticketId")
    private val ticketId: Long?,
    @SerializedName("showTicketId")
    private val showTicketId: Long,
    @SerializedName("showDate")
    private val showDate: String?,
    @SerializedName("note")
    private val note: String?,
    @SerializedName("realtorId")
    private val realtorId: Long?
): SpaceRequestBody()
