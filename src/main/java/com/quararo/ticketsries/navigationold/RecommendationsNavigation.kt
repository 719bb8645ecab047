package com.quararo.ticketsries.navigationold

/**
 * Screens the ticket recommendations open outside the tickets module; the app binds the
 * implementation.
 */
interface RecommendationsNavigation {
    fun forwardToEstateCharacteristicsScreen(
        objectId: Long,
        ticketId: Long,
        isFromRecommendations: Boolean
    )
}
