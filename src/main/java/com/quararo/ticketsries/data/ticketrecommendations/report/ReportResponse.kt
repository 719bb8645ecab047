package com.quararo.ticketsries.data.ticketrecommendations.report

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the report answer; the link itself is in result.
 */
class ReportResponse(
    @SerializedName("result")
    val result: ReportResultResponse
)
