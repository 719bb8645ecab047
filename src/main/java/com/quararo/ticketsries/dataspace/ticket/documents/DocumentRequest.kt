package com.quararo.ticketsries.dataspace.ticket.documents

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Query parameters naming the ticket whose documents or document types are requested.
 */
data class DocumentRequest(
    @SerializedName("ticketId") private val ticketId: Long
) : SpaceRequestParams()
