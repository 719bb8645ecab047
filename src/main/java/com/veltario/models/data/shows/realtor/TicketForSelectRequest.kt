/*
 * Request body for a paged list of tickets to select. The fast filter, ticket type and realtor id
 * are optional filters, while limit and offset are always sent.
 */
package com.veltario.models.data.shows.realtor

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class TicketForSelectRequest(
    @SerializedName("ticketFastFilter")
    private val ticketFastFilter: String?,
    @SerializedName("ticketTypeId")
    private val ticketType: Long?,
    @SerializedName("rieltorId")
    private val realtorId: Long?,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
) : SpaceRequestBody()
