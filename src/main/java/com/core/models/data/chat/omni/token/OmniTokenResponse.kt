package com.core.models.data.chat.omni.token

import com.google.gson.annotations.SerializedName

internal data class OmniTokenResponse(
		@SerializedName("token") private val token: String,
		@SerializedName("title") private val title: String?
) {
	/**
	 * Fields are private, so callers reach the values only through this mapping.
	 */
	fun toDomain() = OmniToken(
			token = token,
			title = title
	)
}
