/*
 * Gson response whose JSON realtorLink field maps to link, null when absent.
 */
package com.quararo.ticketsries.data.ticketrecommendations.report

import com.google.gson.annotations.SerializedName

data class ReportResultResponse(
    @SerializedName("realtorLink")
    val link: String? = null
)
