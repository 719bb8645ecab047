package com.veltario.models.data.offices

import com.core.stuffs.numbers.orZero
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class OfficeSpaceEntity(
	@Id var id: Long = 0,
	val addressId: Long?,
	val addressName: String?,
	val currencyId: Long?,
	val cityId: Long?
) {
	/**
	 * A null currency or city id becomes 0 via orZero, so a round trip does not keep null for
	 * them; the address fields pass through unchanged.
	 */
	fun toDomain() = OfficeSpace(
		officeId = id,
		addressId = addressId,
		addressName = addressName,
		currencyId = currencyId.orZero(),
		cityId = cityId.orZero()
	)
}
