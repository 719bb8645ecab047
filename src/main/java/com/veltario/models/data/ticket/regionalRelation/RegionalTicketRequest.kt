/*
 * Request body for a regional ticket, built on SpaceRequestBody. Gson serializes it under the keys
 * named on each field. equals, hashCode and toString cover the ticket id, the regional office id
 * and the optional recommended realtor.
 */
package com.veltario.models.data.ticket.regionalRelation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class RegionalTicketRequest(
	@SerializedName("ticketId")
	private val ticketId: Long,
	@SerializedName("regionalOfficeId")
	private val regionalOfficeId: Long,
	@SerializedName("recommendedRealtorId")
	private val recommendedRealtorId: Long?
): SpaceRequestBody() {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegionalTicketRequest) return false
		
		if (ticketId != other.ticketId) return false
		if (regionalOfficeId != other.regionalOfficeId) return false
		if (recommendedRealtorId != other.recommendedRealtorId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = ticketId.hashCode()
		result = 31 * result + regionalOfficeId.hashCode()
		result = 31 * result + recommendedRealtorId.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "RegionalTicketRequest(ticketId=$ticketId, regionalOfficeId=$regionalOfficeId, recommendedRealtorId=$recommendedRealtorId)"
	}
	
}
