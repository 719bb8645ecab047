/*
 * Parameters for a regional-relation call on a ticket, built on SpaceRequestParams. Gson
 * serializes them under the JSON keys given on each field. Equality and hashing use all three
 * fields.
 */
package com.veltario.models.data.ticket.regionalRelation

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class RegionalRelationRequest(
	@SerializedName("ticketId")
	private val ticketId: Long,
	@SerializedName("reason")
	private val reasonId: Long,
	@SerializedName("textReason")
	private val textReason: String?
) : SpaceRequestParams() {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegionalRelationRequest) return false
		
		if (ticketId != other.ticketId) return false
		if (reasonId != other.reasonId) return false
		if (textReason != other.textReason) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = ticketId.hashCode()
		result = 31 * result + reasonId.hashCode()
		result = 31 * result + (textReason?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "RegionalRelationRequest(ticketId=$ticketId, reasonId=$reasonId, textReason=$textReason)"
	}
}
