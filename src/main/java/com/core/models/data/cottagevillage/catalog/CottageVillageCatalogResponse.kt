/*
 * Gson catalog entry read from either plain or newcottage_-prefixed keys and mapped to
 * CottageVillageCatalog.
 */
package com.core.models.data.cottagevillage.catalog

import com.google.gson.annotations.SerializedName

class CottageVillageCatalogResponse {
	@SerializedName(value = "id", alternate = ["newcottage_id"])
	private val id: Long? = null
	@SerializedName(value = "name", alternate = ["newcottage_name"])
	private val name: String? = null

	fun toDomain(): CottageVillageCatalog? {
		// A null id gives null instead of an object, while a null name passes through.
		return id
			?.let {
				CottageVillageCatalog(id, name)
			}
	}
}
