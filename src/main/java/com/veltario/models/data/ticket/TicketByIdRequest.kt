/*
 * Request parameters for one ticket, serialized by Gson under the key ticketId.
 */
package com.veltario.models.data.ticket

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class TicketByIdRequest(
    @SerializedName("ticketId")
    private val ticketId: Long
) : SpaceRequestParams()
