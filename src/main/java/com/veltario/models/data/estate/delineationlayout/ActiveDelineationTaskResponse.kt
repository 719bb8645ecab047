package com.veltario.models.data.estate.delineationlayout

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default of false or null, so a key missing from the JSON keeps that default.
 */
data class ActiveDelineationTaskResponse(
	@SerializedName("isManual")
	private var isManual: Boolean = false,

	@SerializedName("isAutoDraw")
	private var isAutoDraw: Boolean = false,

	@SerializedName("isAutoDelineationFinished")
	private var isAutoDelineationFinished: Boolean = false,

	@SerializedName("canCreateWithoutRawLayouts")
	private var canCreateWithoutRawLayouts: Boolean = false,

	@SerializedName("delineation")
	private var delineationTask: DelineationResponse? = null
) {
	/**
	 * A missing delineation maps to null.
	 */
	fun toDomain(): ActiveDelineationTask =
		ActiveDelineationTask(
			isManual = isManual,
			isAutoDelineationFinished = isAutoDelineationFinished,
			canCreateWithoutRawLayouts = canCreateWithoutRawLayouts,
			delineationTask = delineationTask?.toDomain()
		)
}
