/*
 * Forwards an alert close click to the presenter's onAlertCloseClick handler.
 */
package com.quararo.ticketsries.documentsold.uploads

internal class AlertCloseAction(private val presenter: TicketDocumentUploadPresenter) : () -> Unit {
    override fun invoke() = presenter.onAlertCloseClick()
}
