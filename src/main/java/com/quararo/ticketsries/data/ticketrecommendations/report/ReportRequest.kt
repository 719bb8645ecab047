/*
 * Gson request body that carries only the id of the ticket being reported.
 */
package com.quararo.ticketsries.data.ticketrecommendations.report

import com.google.gson.annotations.SerializedName

data class ReportRequest(
    @SerializedName("ticketId")
    private val ticketId: Long
)
