/*
 * Forwards closing of the simple error alert to the presenter's onCloseAlert.
 */
package com.quararo.ticketsries.remunerationold.rentlease

internal class ShowSimpleErrorCloseAlertAction(private val presenter: RemunerationRentLeasePresenter): () -> Unit {
    override fun invoke() {
        presenter.onCloseAlert()
    }
}
