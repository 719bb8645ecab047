package com.quararo.ticketsries.createobject

/**
 * Invoking this only closes the alert, the same as ShowErrorCloseAlert1 and 3.
 */
internal class ShowErrorCloseAlert2(private val presenter: CreateObjectPresenter) : () -> Unit {
	override fun invoke() = presenter.closeAlert()
}
