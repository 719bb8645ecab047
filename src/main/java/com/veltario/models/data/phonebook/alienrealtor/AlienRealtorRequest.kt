/*
 * Request body for a realtor list, serialized as a params object of filters next to an options
 * object of paging and ordering.
 */
package com.veltario.models.data.phonebook.alienrealtor

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class AlienRealtorRequest(
	@SerializedName("params") private val params: AlienRealtorRequestParams,
	@SerializedName("options") private val options: AlienRealtorRequestOptions
) : SpaceRequestBody()
