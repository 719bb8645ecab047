/*
 * Forwards an alert retry click to the presenter's onAlertRetryClick handler.
 */
package com.quararo.ticketsries.documentsold.uploads

internal class AlertRetryAction(private val presenter: TicketDocumentUploadPresenter) : () -> Unit {
    override fun invoke() = presenter.onAlertRetryClick()
}
