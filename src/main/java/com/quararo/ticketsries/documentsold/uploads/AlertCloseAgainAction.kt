/*
 * Also forwards to onAlertCloseClick, the same handler AlertCloseAction calls.
 */
package com.quararo.ticketsries.documentsold.uploads

internal class AlertCloseAgainAction(private val presenter: TicketDocumentUploadPresenter) : () -> Unit {
    override fun invoke() = presenter.onAlertCloseClick()
}
