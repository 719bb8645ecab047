package com.veltario.models.data.ticket.regionalRelation

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType

/**
 * Display model for a ticket in a regional list. It holds strings that are already formatted, such
 * as the date and the commission, next to the status and type values.
 * TicketDetail.toRegionalTicketUi fills it. equals and hashCode compare all eight fields,
 * including the private id, so two rows with the same visible content but different ids are not
 * equal.
 */
class RegionalTicketUi(
	private val id: Long,
	val clientFio: String?,
	val dateCreated: String,
	val status: TicketStatus,
	val type: TicketType,
	val temporaryTypeId: Long?,
	val cityName: String?,
	val commission: String
) {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegionalTicketUi) return false
		
		if (id != other.id) return false
		if (clientFio != other.clientFio) return false
		if (dateCreated != other.dateCreated) return false
		if (status != other.status) return false
		if (type != other.type) return false
		if (temporaryTypeId != other.temporaryTypeId) return false
		if (cityName != other.cityName) return false
		if (commission != other.commission) return false
		
		return true
	}
	
	/**
	 * Nullable fields add 0, and the order matches the checks in equals.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (clientFio?.hashCode() ?: 0)
		result = 31 * result + dateCreated.hashCode()
		result = 31 * result + status.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + (temporaryTypeId?.hashCode() ?: 0)
		result = 31 * result + (cityName?.hashCode() ?: 0)
		result = 31 * result + commission.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "RegionalTicketUi(id=$id, clientFio=$clientFio, dateCreated=$dateCreated, status=$status, type=$type, temporaryTypeId=$temporaryTypeId, cityName=$cityName, commission=$commission)"
	}
	
	
}
