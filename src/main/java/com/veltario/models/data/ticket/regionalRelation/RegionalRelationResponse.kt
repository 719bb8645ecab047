package com.veltario.models.data.ticket.regionalRelation

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Gson DTO. Every field is nullable because any key may be missing from the JSON.
 */
class RegionalRelationResponse {
	@SerializedName("id")
	private var id: Long? = null
	@SerializedName("createdAt")
	private var dateCreate: String? = null
	@SerializedName("regionalCityId")
	private var regionalCityId: Long? = null
	@SerializedName("regionalCityName")
	private var regionalCityName: String? = null
	@SerializedName("isParent")
	private var isParent: Boolean? = null
	@SerializedName("responsible")
	private var responsible: ResponsibleResponse? = null
	@SerializedName("isEcosystem")
	private var isEcosystem: Boolean? = null
	
	fun toDomain() = RegionalRelation(
		id,
		dateCreate?.let { it.convertBySDF("yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("UTC")) },
		regionalCityId,
		regionalCityName,
		isParent ?: false,
		responsible?.toDomain(),
		isEcosystem
	)
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegionalRelationResponse) return false
		
		if (id != other.id) return false
		if (dateCreate != other.dateCreate) return false
		if (regionalCityId != other.regionalCityId) return false
		if (regionalCityName != other.regionalCityName) return false
		if (isParent != other.isParent) return false
		if (responsible != other.responsible) return false
		if (isEcosystem != other.isEcosystem) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		result = 31 * result + (dateCreate?.hashCode() ?: 0)
		result = 31 * result + (regionalCityId?.hashCode() ?: 0)
		result = 31 * result + (regionalCityName?.hashCode() ?: 0)
		result = 31 * result + (isParent?.hashCode() ?: 0)
		result = 31 * result + (responsible?.hashCode() ?: 0)
		result = 31 * result + (isEcosystem?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "RegionalRelationResponse(id=$id, dateCreate=$dateCreate, regionalCityId=$regionalCityId, regionalCityName=$regionalCityName, isParent=$isParent, responsible=$responsible, isEcosystem=$isEcosystem)"
	}
}
