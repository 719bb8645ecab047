package com.quararo.ticketsries.data.ticket.ticketstage

import com.google.gson.annotations.SerializedName

internal class TicketStageResponse {

    @SerializedName("allTicketStages")
    private lateinit var allTicketStages: List<String>

    @SerializedName("currentStage")
    private lateinit var currentStage: String

    /**
     * Throws if either lateinit field was absent or null in the JSON.
     */
    fun toDomain() = TicketStage(allTicketStages, currentStage)
}
