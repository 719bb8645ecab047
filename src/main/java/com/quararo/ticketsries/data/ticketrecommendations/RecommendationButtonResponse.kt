/*
 * Gson model of one recommendation button, whose link string selects the action.
 */
package com.quararo.ticketsries.data.ticketrecommendations

import com.google.gson.annotations.SerializedName

data class RecommendationButtonResponse(
    @SerializedName("name") private val name: String,
    @SerializedName("link") private val link: String
) {
    /**
     * Returns null when the link matches no action. Only AD_SUBMIT receives the aggregator list,
     * as an Advert.
     */
    fun toDomain(aggregators: List<String>) = RecommendationAction.get(link)?.let { action ->
        if (action == RecommendationAction.AD_SUBMIT)
            ButtonAction.Advert(action, name, aggregators)
        else
            ButtonAction.Common(action, name)
    }
}
