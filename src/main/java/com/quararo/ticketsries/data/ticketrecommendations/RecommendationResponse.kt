/*
 * Turns one parsed recommendation into the domain model, choosing between a buyer-matching
 * recommendation and a button-based one.
 */
package com.quararo.ticketsries.data.ticketrecommendations

import com.google.gson.annotations.SerializedName

data class RecommendationResponse(
    @SerializedName("rec_message") private val message: String,
    @SerializedName("rec_meta") private val meta: RecommendationMetaResponse
) {
    fun toDomain(): TicketRecommendation {
        // Only the first aggregator entry counts. For example, [[a,b],[c]] gives [a,b], and a
        // missing or empty list gives an empty one.
        val aggregators = meta.aggregators?.firstOrNull()?.mnemonics ?: listOf()
        val actions = meta.buttons?.mapNotNull {
            it.toDomain(aggregators)
        } ?: listOf()
        val clients = meta.possibleBuyers?.map {
            it.toDomain()
        }
        // If there is at least one buyer, the buttons are dropped. Null or empty buyers fall back
        // to the buttons.
        return if (clients?.isNotEmpty() == true)
            TicketRecommendation.CustomRecommendation(
                title = message,
                counterTickets = clients
            )
        else
            TicketRecommendation.AIRecommendation(title = message, buttons = actions)
    }
}
