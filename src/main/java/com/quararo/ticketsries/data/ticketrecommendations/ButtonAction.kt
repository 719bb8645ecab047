/*
 * Every button has an action and a label, and the Advert variant also carries aggregator
 * mnemonics.
 */
package com.quararo.ticketsries.data.ticketrecommendations

sealed class ButtonAction(val action: RecommendationAction, val name: String) {
    class Common(action: RecommendationAction, name: String) : ButtonAction(action, name)
    class Advert(
        action: RecommendationAction,
        name: String,
        val aggregators: List<String>,
    ) : ButtonAction(action, name)
}
