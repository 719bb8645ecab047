/*
 * Gson model for a titled numeric option that becomes a CreateObjectNumRooms.SegmentedValue; value
 * stays 0 when absent.
 */
package com.veltario.models.data.`object`.create.fields.fieldsresponses

import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectNumRooms
import com.google.gson.annotations.SerializedName

class ValueResponse {
	@SerializedName("title")
	private lateinit var title : String

	@SerializedName("value")
	private var value : Long = 0

	/**
	 * Passes value first and title second. Because title is lateinit, this throws if the JSON had
	 * no title.
	 */
	fun toDomain() = CreateObjectNumRooms.SegmentedValue(value, title)
}
