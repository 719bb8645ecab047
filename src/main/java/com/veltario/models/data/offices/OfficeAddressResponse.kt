/*
 * Gson model for an office address: a nullable id and a name read from the JSON key "value".
 */
package com.veltario.models.data.offices

import com.google.gson.annotations.SerializedName

data class OfficeAddressResponse(
	@SerializedName("id") val id: Long?,
	@SerializedName("value") private val name: String?
)
