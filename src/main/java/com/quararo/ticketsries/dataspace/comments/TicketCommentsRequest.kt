/*
 * Gson JSON body that asks for one page of a ticket's comments. It is a SpaceRequestBody, so it is
 * passed to SpaceRequest.create.
 */
package com.quararo.ticketsries.dataspace.comments

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class TicketCommentsRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int
) : SpaceRequestBody()
