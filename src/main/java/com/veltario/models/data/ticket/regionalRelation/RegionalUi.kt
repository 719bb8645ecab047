/*
 * Display row for a regional relation, produced by RegionalRelation.toUi. The id and the parent
 * flag pass through, the responsible person stays as its model, and ticketInfo holds the single
 * preformatted preview text. All four fields take part in equals and hashCode.
 */
package com.veltario.models.data.ticket.regionalRelation

class RegionalUi(
	val id: Long?,
	val isParent: Boolean,
	val responsible: RegionalRelationResponsible?,
	val ticketInfo: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegionalUi) return false
		
		if (id != other.id) return false
		if (isParent != other.isParent) return false
		if (responsible != other.responsible) return false
		if (ticketInfo != other.ticketInfo) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = id?.hashCode() ?: 0
		// The Boolean is folded in as 1 or 0, the same scheme RegionalRelation uses for isParent.
		result = 31 * result + (if (isParent) 1 else 0)
		result = 31 * result + (responsible?.hashCode() ?: 0)
		result = 31 * result + ticketInfo.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "RegionalUi(id=$id, isParent=$isParent, responsible=$responsible, ticketInfo=$ticketInfo)"
	}
}
