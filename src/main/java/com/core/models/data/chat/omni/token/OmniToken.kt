/*
 * Holds a token string with an optional title.
 */
package com.core.models.data.chat.omni.token

data class OmniToken(
		val token: String,
		val title: String?
)
