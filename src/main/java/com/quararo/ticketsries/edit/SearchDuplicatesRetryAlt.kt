/*
 * Retry callback that repeats searchDuplicates on the presenter using its stored phone.
 */
package com.quararo.ticketsries.edit

internal class SearchDuplicatesRetryAlt(private val presenter: EditTicketPresenter, private val phone: String) : () -> Unit {
    override fun invoke() {
        presenter.searchDuplicates(phone)
    }
}
