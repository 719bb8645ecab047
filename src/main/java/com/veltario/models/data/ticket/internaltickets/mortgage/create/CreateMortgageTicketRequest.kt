/*
 * Request body Gson serializes to create a mortgage ticket from ticket, type and optional broker
 * ids.
 */
package com.veltario.models.data.ticket.internaltickets.mortgage.create

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Callers get sourceId 29 unless they pass another value; brokerId may be null.
 */
data class CreateMortgageTicketRequest(
	@SerializedName("ticketId") private val ticketId: Long,
	@SerializedName("typeId") private val typeId: Long,
	@SerializedName("brokerId") private val brokerId: Long?,
	@SerializedName("sourceId") private val sourceId: Long = 29
) : SpaceRequestBody()
