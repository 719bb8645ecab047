/*
 * Domain model of an office with its address, currency and city. toDb copies every field to the
 * stored entity, with officeId becoming the entity's id.
 */
package com.veltario.models.data.offices

data class OfficeSpace(
	val officeId: Long,
	private val addressId: Long? = null,
	val addressName: String?,
	val currencyId: Long? = null,
	val cityId: Long
)
{
	fun toDb() = OfficeSpaceEntity(
		id = officeId,
		addressId = addressId,
		addressName = addressName,
		currencyId = currencyId,
		cityId = cityId
	)
}
