/*
 * Also forwards to onAlertRetryClick, the same handler AlertRetryAction calls.
 */
package com.quararo.ticketsries.documentsold.uploads

internal class AlertRetryAgainAction(private val presenter: TicketDocumentUploadPresenter) : () -> Unit {
    override fun invoke() = presenter.onAlertRetryClick()
}
