package com.quararo.ticketsries.createobject

/**
 * Invoking this only closes the alert, the same as ShowNetworkErrorCloseAlert and ShowServerErrorCloseAlert.
 */
internal class ShowOtherErrorCloseAlert(private val presenter: CreateObjectPresenter) : () -> Unit {
	override fun invoke() = presenter.closeAlert()
}
