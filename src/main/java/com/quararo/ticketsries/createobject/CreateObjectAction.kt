/*
 * Wraps the presenter's createObject call as a no-argument function value.
 */
package com.quararo.ticketsries.createobject

internal class CreateObjectAction(private val presenter: CreateObjectPresenter) : () -> Unit {
	override fun invoke() = presenter.createObject()
}
