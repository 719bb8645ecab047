package com.mirarel.featuresold.estate.layouts

/**
 * Retry outlined ticket creation by [presenter]
 */
internal class ReloadAfterTicketRetry(
    private val presenter: EditLayoutsPresenter,
) : (() -> Unit) {

    override fun invoke() {
        // Restarts from onCreateOutlinedTicketClick, because no prepared ticket exists when this
        // alert is shown.
        presenter.onCreateOutlinedTicketClick()
    }
}
