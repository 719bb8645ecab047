/*
 * Gson parameter row, where param_name becomes the key and param_title becomes the name.
 */
package com.core.models.data.cottagevillage.param

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

class CottageVillageParameterResponse{
	@SerializedName("group_id")
	private val groupId: Long? = null
	@SerializedName("param_id")
	private val id: Long? = null
	@SerializedName("param_name")
	private val key: String? = null
	@SerializedName("param_title")
	private val name: String? = null

	fun toDomain(): CottageVillageParam {
		val id = id ?: 0L
		return CottageVillageParam(
			id,
			key ?: String.empty(),
			name ?: String.empty(),
			groupId ?: 0
		)
	}
}
