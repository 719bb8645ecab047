/*
 * Parameterless callback that runs the presenter's onGenerateReportClick each time it is invoked.
 */
package com.quararo.ticketsries.ticketrecommendations

internal class OnGenerateReportClickAction(
        private val presenter: TicketRecommendationsPresenter
) : () -> Unit {

    override fun invoke() : Unit = presenter.onGenerateReportClick()

}
