/*
 * Gson reply to a call request; permission and token may each be null.
 */
package com.core.models.data.callaccess

import com.google.gson.annotations.SerializedName

data class RequestCallResponse(

	@SerializedName("permission")
	var permission: String?,

	@SerializedName("token")
	var token: String?
)
