package com.veltario.models.data.ticket.regionalRelation

/**
 * Value holder for the person responsible for a regional relation, passed unchanged from
 * RegionalRelation into RegionalUi. equals, hashCode and toString cover all four nullable fields.
 * Two instances with the same values, nulls included, are therefore equal.
 */
class RegionalRelationResponsible(
		val id: Long?,
		val fullName: String?,
		private val photo: String?,
		private val position: String?
) {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegionalRelationResponsible) return false
		
		if (id != other.id) return false
		if (fullName != other.fullName) return false
		if (photo != other.photo) return false
		if (position != other.position) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		result = 31 * result + (fullName?.hashCode() ?: 0)
		result = 31 * result + (photo?.hashCode() ?: 0)
		result = 31 * result + (position?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "RegionalRelationResponsible(id=$id, fullName=$fullName, photo=$photo, position=$position)"
	}
}
