/*
 * Captures one item id so a plain callback can pass it to updateStateDelete.
 */
package com.quararo.ticketsries.documentsold.uploads

internal class DeleteItemAction(
        private val presenter: TicketDocumentUploadPresenter,
        private val itemId: Long
) : () -> Unit {
    override fun invoke() = presenter.updateStateDelete(itemId)
}
