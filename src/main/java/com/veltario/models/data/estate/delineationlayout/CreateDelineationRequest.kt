/*
 * Request body for creating a delineation, sent as a SpaceRequestBody with the JSON keys ticketId
 * and serviceType.
 */
package com.veltario.models.data.estate.delineationlayout

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CreateDelineationRequest(
	@SerializedName("ticketId")
	private val ticketId: Long,

	@SerializedName("serviceType")
	private val serviceType: Long
) : SpaceRequestBody()
