/*
 * Request body for a ticket transfer, serialized by Gson under the keys in its annotations.
 */
package com.veltario.models.data.ticket.transfer

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Property names and JSON keys differ in places: userId takes TransferTicket's realtorId, and
 * transferDateStop its transferDateEnd.
 */
class TransferTicketRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("userId") private val userId: Long?,
    @SerializedName("reason") private val reason: Long?,
    @SerializedName("type") private val type: Long,
    @SerializedName("percent") private val percent: Int?,
    @SerializedName("transferDateStart") private val transferDateStart: String?,
    @SerializedName("transferDateStop") private val transferDateStop: String?,
) : SpaceRequestBody()
