/*
 * A no-argument callback that calls the presenter's submitTicketForMatrixDeal when invoked.
 */
package com.mirarel.featuresold.shows.detail.status

class SubmitTicketForMatrixDealAction(private val presenter: ShowDetailStatusPresenter) : () -> Unit {
    override operator fun invoke() {
        presenter.submitTicketForMatrixDeal()
    }
}
