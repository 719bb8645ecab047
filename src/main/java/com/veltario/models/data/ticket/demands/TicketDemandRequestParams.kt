/*
 * Request body whose ticket id, limit and offset are all nullable; TicketDemandParams.toRequest
 * fills it from pagination.
 */
package com.veltario.models.data.ticket.demands

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class TicketDemandRequestParams(
    @SerializedName("ticketId") private val ticketId: Long?,
    @SerializedName("limit") private val limit: Int?,
    @SerializedName("offset") private val offset: Int?
) : SpaceRequestBody()
