package com.veltario.models.data.shows.add.ticket

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Запрос прикрепить другую заявку к уже назначенному показу
 */
data class AddTicketToShowRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("showId")
    private val showId: Long
):SpaceRequestBody()
