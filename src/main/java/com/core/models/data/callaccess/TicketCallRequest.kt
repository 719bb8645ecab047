/*
 * Gson request body sending one uuid under the key phone-uuid.
 */
package com.core.models.data.callaccess

import com.google.gson.annotations.SerializedName

class TicketCallRequest(
	@SerializedName("phone-uuid")
	private val uuid: String,
)
