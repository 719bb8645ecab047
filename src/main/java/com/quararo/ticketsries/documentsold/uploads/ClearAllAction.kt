/*
 * A no-argument callback that calls the presenter's updateStateDeleteAll when invoked.
 */
package com.quararo.ticketsries.documentsold.uploads

internal class ClearAllAction(private val presenter: TicketDocumentUploadPresenter) : () -> Unit {
    override fun invoke() = presenter.updateStateDeleteAll()
}
