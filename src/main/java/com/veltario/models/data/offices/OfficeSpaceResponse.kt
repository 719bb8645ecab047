package com.veltario.models.data.offices

import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

data class OfficeSpaceResponse(
	@SerializedName("objectId") private var objectId: String?,
	@SerializedName("createdAt") private var createdAt: String?,
	@SerializedName("updatedAt") private var updatedAt: String?,
	@SerializedName("officeId") private var officeId: Long?,
	@SerializedName("addressId") private var address: OfficeAddressResponse?,
	@SerializedName("name") private var name: String?,
	@SerializedName("site") private var site: String?,
	@SerializedName("currency") private var currency: OfficeCurrencyResponse?,
	@SerializedName("cityId") private var cityId: Long?
) {
	/**
	 * The office name, not the nested address name, becomes addressName. Missing office, currency
	 * or city ids fall back to 0 via orZero, while a missing address gives a null addressId.
	 */
	fun toDomain() = OfficeSpace(
		officeId = officeId.orZero(),
		addressId = address?.id,
		addressName = name,
		currencyId = currency?.id.orZero(),
		cityId = cityId.orZero()
	)
}
