/*
 * Wraps the presenter's create-button handler as a no-argument callback.
 */
package com.quararo.ticketsries.remunerationold.rentlease

internal class RemunerationRentLeasePresenterCreateTicketAction(
    private val presenter: RemunerationRentLeasePresenter
): () -> Unit {
    override fun invoke() {
        presenter.onCreateButtonClick()
    }
}
