/*
 * A callback that forwards a save click to the presenter, along with whether it came from a
 * dialog.
 */
package com.quararo.ticketsries.remunerationold.rentlease

internal class RemunerationRentLeasePresenterSaveClickAction(
    private val presenter: RemunerationRentLeasePresenter,
    private val isFromDialog: Boolean
): () -> Unit {
    override fun invoke() {
        presenter.onSaveClick(isFromDialog)
    }
}
