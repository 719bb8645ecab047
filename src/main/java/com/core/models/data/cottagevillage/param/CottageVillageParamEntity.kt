package com.core.models.data.cottagevillage.param

import io.objectbox.annotation.Entity

@Entity
data class CottageVillageParamEntity(
	var id: Long,
	val key: String,
	val groupId: Long,
	val name: String
)  {

	/**
	 * This swaps back to the domain order, with name before groupId.
	 */
	fun toDomain(): CottageVillageParam {
		return CottageVillageParam(id, key, name, groupId)
	}
}
