package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticketrecommendations.RecommendationResponse
import com.quararo.ticketsries.data.ticketrecommendations.TicketRecommendation

/**
 * Converts one RecommendationResponse, usable as the mapper for a list.
 */
internal object ObjectRecommendationToDomain : (RecommendationResponse) -> TicketRecommendation {

    override fun invoke(it: RecommendationResponse) = it.toDomain()
}
