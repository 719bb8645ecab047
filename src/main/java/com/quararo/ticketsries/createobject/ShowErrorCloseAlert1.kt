package com.quararo.ticketsries.createobject

/**
 * Invoking this only closes the alert, the same as ShowErrorCloseAlert2 and 3.
 */
internal class ShowErrorCloseAlert1(private val presenter: CreateObjectPresenter) : () -> Unit {
	override fun invoke() = presenter.closeAlert()
}
