/*
 * Nested details block, where finishDate is sent under the key "finish" and is required, and the
 * other three fields may be null.
 */
package com.core.models.data.calendar.edit.requests

import com.google.gson.annotations.SerializedName

class EditEventCharsRequest(
	@SerializedName("finish") private val finishDate: String,
	@SerializedName("theme") private val theme: String?,
	@SerializedName("description") private val description: String?,
	@SerializedName("status") private val status: String?
)
