/*
 * Request body carrying the search history ids to delete, under Gson key searchHistoryIds.
 */
package com.veltario.models.data.ticket.demands

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class TicketDemandDeleteRequest(
    @SerializedName("searchHistoryIds") private val searchHistoryIds: List<Long>
) : SpaceRequestBody()
