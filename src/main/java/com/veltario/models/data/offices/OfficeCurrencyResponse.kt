/*
 * Gson model holding only the nullable id of an office's currency, read from the JSON "id" key.
 */
package com.veltario.models.data.offices

import com.google.gson.annotations.SerializedName

data class OfficeCurrencyResponse(
	@SerializedName("id") val id: Long?
)
