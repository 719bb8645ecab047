/*
 * Request body that carries the realtor filters for a count, with no paging or ordering.
 */
package com.veltario.models.data.phonebook.alienrealtor

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Each filter defaults to null, so callers set only the ones they need.
 */
data class AlienRealtorCountRequest(
	@SerializedName("fastFilter") private val fastFilter: String? = null,
	@SerializedName("ids") private val ids: List<Long>? = null,
	@SerializedName("cityIds") private val cityIds: List<Long>? = null,
	@SerializedName("agencyIds") private val agencyIds: List<Long>? = null,
) : SpaceRequestBody()
