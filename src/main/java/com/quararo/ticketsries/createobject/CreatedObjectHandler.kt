/*
 * Adapts the presenter's handleCreatingSuccess into a function that forwards each created object
 * unchanged.
 */
package com.quararo.ticketsries.createobject

import com.veltario.models.data.`object`.create.CreatedObject

internal class CreatedObjectHandler(private val presenter: CreateObjectPresenter) : (CreatedObject) -> Unit {
	override fun invoke(createdObject: CreatedObject) = presenter.handleCreatingSuccess(createdObject)
}
