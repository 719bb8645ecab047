/*
 * Exposes showSecondStageWithLoadingAddress as a no-argument callback bound to one presenter.
 */
package com.quararo.ticketsries.createobject

internal class ShowSecondStageAction(private val presenter: CreateObjectPresenter) : () -> Unit {
	override fun invoke() = presenter.showSecondStageWithLoadingAddress()
}
