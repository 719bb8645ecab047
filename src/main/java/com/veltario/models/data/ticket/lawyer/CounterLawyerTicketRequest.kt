/*
 * Query parameters asking for one page of lawyer counter tickets tied to a ticket id.
 */
package com.veltario.models.data.ticket.lawyer

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Without arguments the page is the first 15 entries: limit 15, offset 0.
 */
data class CounterLawyerTicketRequest(
	@SerializedName("ticketId") private val ticketId: Long,
	@SerializedName("limit") private val limit: Int = 15,
	@SerializedName("offset") private val offset: Int = 0
) : SpaceRequestParams() {
	companion object
}
