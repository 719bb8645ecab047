/*
 * Serializable request body that sends an object id, a ticket id and a reason string under those
 * JSON keys; the fields are private, so code only writes them out.
 */
package com.veltario.models.data.`object`.createobjecttask

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class CreateObjectTaskRequest(
	@SerializedName("objectId") private val objectId: Long,
	@SerializedName("ticketId") private val ticketId: Long,
	@SerializedName("reason") private val reason: String,
) : SpaceRequestBody()
