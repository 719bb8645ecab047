/*
 * Request parameters holding one ticket id, serialized by Gson under the key ticketId.
 */
package com.veltario.models.data.ticket.cancel

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CancelTicketParamsRequest(
    @SerializedName("ticketId")
    private val ticketId: Long
) : SpaceRequestParams()
