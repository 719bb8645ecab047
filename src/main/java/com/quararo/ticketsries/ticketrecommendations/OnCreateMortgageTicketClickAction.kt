/*
 * Parameterless callback that forwards each invocation to the presenter's
 * onCreateMortgageTicketClick handler.
 */
package com.quararo.ticketsries.ticketrecommendations

internal class OnCreateMortgageTicketClickAction(
        private val presenter: TicketRecommendationsPresenter
) : () -> Unit {

    override fun invoke() = presenter.onCreateMortgageTicketClick()

}
