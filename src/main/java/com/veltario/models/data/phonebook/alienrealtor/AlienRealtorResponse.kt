package com.veltario.models.data.phonebook.alienrealtor

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

data class AlienRealtorResponse(
	@SerializedName("id") private var id: Long = 0,
	@SerializedName("fullName") private var fullName: String,
	@SerializedName("agency") private var agency: String,
	@SerializedName("email") private var email: String? = null,
	@SerializedName("phones") private var phones: List<String>,
	@SerializedName("cityId") private var cityId: Long = 0,
	@SerializedName("cityName") private var cityName: String? = null
) {
	/**
	 * Maps field by field and renames cityName to city; a null cityName becomes String.empty()
	 * because AlienRealtor.city cannot be null, while a null email passes through unchanged.
	 */
	fun toDomain(): AlienRealtor = AlienRealtor(
		id = id,
		fullName = fullName,
		agency = agency,
		email = email,
		phones = phones,
		cityId = cityId,
		city = cityName ?: String.empty()
	)
}
