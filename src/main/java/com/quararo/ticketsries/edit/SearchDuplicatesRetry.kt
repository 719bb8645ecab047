/*
 * Retry callback that reruns the presenter's duplicate search for the captured phone string.
 */
package com.quararo.ticketsries.edit

internal class SearchDuplicatesRetry(private val presenter: EditTicketPresenter, private val phone: String) : () -> Unit {
    override fun invoke() {
        presenter.searchDuplicates(phone)
    }
}
