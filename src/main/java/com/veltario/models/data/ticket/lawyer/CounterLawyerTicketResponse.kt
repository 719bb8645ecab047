package com.veltario.models.data.ticket.lawyer

import com.core.models.space.data.address.AddressResponse
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.ticket.counter.CounterTicket
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

class CounterLawyerTicketResponse {
	@SerializedName("id") private var id: Long = 0L
	@SerializedName("createdAt") private lateinit var createdAt: String
	@SerializedName("status") private var statusId: Long = 0L
	@SerializedName("type") private var typeId: Long = 0L
	@SerializedName("fullName") private lateinit var clientFullName: String
	@SerializedName("objectAddress") private var fullObjectAddress: AddressResponse? = null

	/**
	 * Parses createdAt as UTC with milliseconds and a literal Z, and looks up the status and type
	 * by their numeric ids.
	 */
	fun toDomain(): CounterTicket = CounterTicket(
		id = id,
		createdAt = createdAt.convertBySDF(
			pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
			timeZone = TimeZone.getTimeZone("UTC")
		),
		status = TicketStatus[statusId],
		type = TicketType[typeId],
		clientFullName = clientFullName,
		fullObjectAddress = fullObjectAddress?.toDomain()
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CounterLawyerTicketResponse) return false

		if (id != other.id) return false
		if (createdAt != other.createdAt) return false
		if (statusId != other.statusId) return false
		if (typeId != other.typeId) return false
		if (clientFullName != other.clientFullName) return false
		if (fullObjectAddress != other.fullObjectAddress) return false

		return true
	}

	/**
	 * Uses the same fields as equals, and a null address adds 0.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + createdAt.hashCode()
		result = 31 * result + statusId.hashCode()
		result = 31 * result + typeId.hashCode()
		result = 31 * result + clientFullName.hashCode()
		result = 31 * result + (fullObjectAddress?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "CounterLawyerTicketResponse(id=$id, createdAt=$createdAt, statusId=$statusId, typeId=$typeId," +
				" clientFullName=$clientFullName, fullObjectAddress=$fullObjectAddress)"
	}
}
