/*
 * Query parameters carrying only the ticket id, sent under the key ticketId.
 */
package com.veltario.models.data.ticket.lawyer

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CreateLawyerTicketRequest(
	@SerializedName("ticketId") private val ticketId: Long
) : SpaceRequestParams()
