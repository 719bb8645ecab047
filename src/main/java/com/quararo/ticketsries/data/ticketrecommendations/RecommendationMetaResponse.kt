/*
 * Gson model of a recommendation's metadata. Any of the three lists may be absent, so each one is
 * nullable.
 */
package com.quararo.ticketsries.data.ticketrecommendations

import com.google.gson.annotations.SerializedName

data class RecommendationMetaResponse(
    @SerializedName("buttons") val buttons: List<RecommendationButtonResponse>?,
    @SerializedName("aggregators") val aggregators: List<AggregatorResponse>?,
    @SerializedName("possible_buyers") val possibleBuyers: List<PossibleBuyersResponse>?
)
