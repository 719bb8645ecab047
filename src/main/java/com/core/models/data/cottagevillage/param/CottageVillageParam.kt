/*
 * Domain parameter, and toDb copies it into the ObjectBox entity with name and groupId swapped in
 * argument order.
 */
package com.core.models.data.cottagevillage.param

data class CottageVillageParam(
	val id: Long,
	private val key: String,
	val name: String,
	private val groupId: Long
) {

	fun toDb(): CottageVillageParamEntity {
		return CottageVillageParamEntity(id, key, groupId, name)
	}
}
