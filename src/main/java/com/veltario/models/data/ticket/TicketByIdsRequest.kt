/*
 * Request parameters for several tickets at once, serialized by Gson as the ticketIds list.
 */
package com.veltario.models.data.ticket

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class TicketByIdsRequest(
    @SerializedName("ticketIds")
    private val ticketIds: List<Long>
) : SpaceRequestParams()
