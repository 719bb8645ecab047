/*
 * Request parameters naming the ticket whose price is wanted, sent under the ticketId key.
 */
package com.veltario.models.data.ticket.price

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class TicketPriceRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
): SpaceRequestParams()
