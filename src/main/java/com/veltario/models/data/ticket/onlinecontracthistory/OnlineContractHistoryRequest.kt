/*
 * Body that requests one page of a ticket's contract history, paged by limit and offset under the
 * JSON keys shown.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class OnlineContractHistoryRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int
) : SpaceRequestBody()
