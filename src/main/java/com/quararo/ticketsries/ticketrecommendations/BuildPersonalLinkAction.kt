/*
 * Parameterless callback that forwards each invocation to the presenter's buildPersonalLink
 * method.
 */
package com.quararo.ticketsries.ticketrecommendations

internal class BuildPersonalLinkAction(
        private val presenter: TicketRecommendationsPresenter
) : () -> Unit {

    override fun invoke() : Unit = presenter.buildPersonalLink()

}
