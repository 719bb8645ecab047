package com.quararo.ticketsries.createobject

/**
 * Invoking this only closes the alert, the same as ShowServerErrorCloseAlert and ShowOtherErrorCloseAlert.
 */
internal class ShowNetworkErrorCloseAlert(private val presenter: CreateObjectPresenter) : () -> Unit {
	override fun invoke() = presenter.closeAlert()
}
