/*
 * Parameterless callback that calls the presenter's getClientPhones each time it is invoked.
 */
package com.quararo.ticketsries.ticketrecommendations

internal class GetClientPhonesAction(
        private val presenter: TicketRecommendationsPresenter
) : () -> Unit {

    override fun invoke() : Unit = presenter.getClientPhones()

}
