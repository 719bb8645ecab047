/*
 * Callback that submits the ad through the presenter, always passing the aggregators list captured
 * at construction.
 */
package com.quararo.ticketsries.ticketrecommendations

internal class SubmitAdAction(
        private val presenter: TicketRecommendationsPresenter,
        private val aggregators: List<String>
) : () -> Unit {

    override fun invoke() : Unit = presenter.submitAd(aggregators)

}
