/*
 * Gson root of the recommendations response, wrapping the grouped lists under rec_groups.
 */
package com.quararo.ticketsries.data.ticketrecommendations

import com.google.gson.annotations.SerializedName

data class RecommendationsResponse(
    @SerializedName("rec_groups") val recGroups: RecommendationGroupsResponse
)
