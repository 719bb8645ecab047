package com.core.models.data.callaccess

import com.google.gson.annotations.SerializedName

data class CallAccessResponse(

	@SerializedName("id")
	var id: Long,

	@SerializedName("active")
	var active: Int,

	@SerializedName("city_id")
	var cityId: Long,

	@SerializedName("object_class")
	var estateClass: String,

	@SerializedName("object_action")
	var dealType: String
) {

	/**
	 * Only active == 1 counts as active; 0, 2 or any other value maps to false.
	 */
	fun toDomain(): CallAccess = CallAccess(
		id = id,
		cityId = cityId,
		dealType = dealType,
		estateClass = estateClass,
		isActive = active == 1
	)
}
