/*
 * Gson request body for one ticket id, plus optional ticket and general plan id lists sent as
 * tickets and generalPlanIds.
 */
package com.veltario.models.data.shows.list.requests

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class ShowsRequest(
        @SerializedName("ticketId")
        private val ticketId: Long,
        @SerializedName("tickets")
        private val ticketsIds: List<Long>?,
        @SerializedName("generalPlanIds")
        private val generalPlanIds: List<Long>?
) : SpaceRequestBody()
