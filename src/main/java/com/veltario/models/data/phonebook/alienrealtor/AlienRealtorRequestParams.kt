/*
 * Filters for a realtor list request, with the same four serialized names as
 * AlienRealtorCountRequest; each defaults to null so any subset can be set.
 */
package com.veltario.models.data.phonebook.alienrealtor

import com.google.gson.annotations.SerializedName

data class AlienRealtorRequestParams(
	@SerializedName("fastFilter") private val fastFilter: String? = null,
	@SerializedName("ids") private val ids: List<Long>? = null,
	@SerializedName("cityIds") private val cityIds: List<Long>? = null,
	@SerializedName("agencyIds") private val agencyIds: List<Long>? = null
)
