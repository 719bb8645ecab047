/*
 * Gson-serialized paging parameters for counter tickets: the ticket and counter-ticket ids plus a
 * limit and offset, passed as a SpaceRequestParams.
 */
package com.veltario.models.data.ticket.counter

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CounterTicketRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("counterTicketId")
    private val counterTicketId: Long,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int
) : SpaceRequestParams()
