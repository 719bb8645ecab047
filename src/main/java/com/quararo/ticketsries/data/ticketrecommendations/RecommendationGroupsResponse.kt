/*
 * Gson model splitting recommendations into ticket, object and client groups, each parsed as a
 * list of RecommendationResponse.
 */
package com.quararo.ticketsries.data.ticketrecommendations

import com.google.gson.annotations.SerializedName

data class RecommendationGroupsResponse(
    @SerializedName("ticket") val ticketRecommendations: List<RecommendationResponse>,
    @SerializedName("object") val objectRecommendations: List<RecommendationResponse>,
    @SerializedName("client") val clientRecommendations: List<RecommendationResponse>,
)
