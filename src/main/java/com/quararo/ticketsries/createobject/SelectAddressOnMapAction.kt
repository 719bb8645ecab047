/*
 * Exposes the presenter's selectAddressOnMap as a no-argument callback bound to it.
 */
package com.quararo.ticketsries.createobject

internal class SelectAddressOnMapAction(private val presenter: CreateObjectPresenter) : () -> Unit {
	override fun invoke() = presenter.selectAddressOnMap()
}
