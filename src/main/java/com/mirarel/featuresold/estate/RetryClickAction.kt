/*
 * Retry callback that closes the current alert first, then requests a call for the held estate id.
 */
package com.mirarel.featuresold.estate

internal class RetryClickAction(private val presenter: EstatePresenter, private val estateId: Long) : () -> Unit {
    override fun invoke() {
        presenter.closeAlert()
        presenter.requestCall(estateId)
    }
}
