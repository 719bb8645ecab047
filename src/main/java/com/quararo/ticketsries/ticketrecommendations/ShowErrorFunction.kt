/*
 * Error handler that passes every Throwable it receives straight to the view's showError.
 */
package com.quararo.ticketsries.ticketrecommendations

internal class ShowErrorFunction(
        private val view: TicketRecommendationsView
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) = view.showError(error)

}
