/*
 * Gson-mapped summary of one housing complex: id, name, flat count and optional coordinates.
 * Properties are publicly readable but privately settable, so only Gson reflection or this class
 * writes them, and equals and hashCode compare all five fields.
 */
package com.veltario.models.data.newcomplex.builder

import com.google.gson.annotations.SerializedName

class HousingComplexes {

	@SerializedName("id")
	var id = 0L
		private set

	@SerializedName("name")
	var name: String = ""
		private set

	@SerializedName("flatsCount")
	var flatsCount: Int = 0
		private set

	/**
	 * Coordinates stay null when absent, and either may be null on its own, so callers must check
	 * both before building a point.
	 */
	@SerializedName("geoLat")
	var geoLat: Float? = null
		private set

	@SerializedName("geoLon")
	var geoLon: Float? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HousingComplexes) return false

		if (id != other.id) return false
		if (name != other.name) return false
		if (flatsCount != other.flatsCount) return false
		if (geoLat != other.geoLat) return false
		if (geoLon != other.geoLon) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + flatsCount.hashCode()
		result = 31 * result + (geoLat?.hashCode() ?: 0)
		result = 31 * result + (geoLon?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "HousingComplexes(id=$id, name=$name, flatsCount=$flatsCount, geoLat=$geoLat, geoLon=$geoLon)"
	}
}
