/*
 * Request parameters that assign the source with sourceId to the ticket with ticketId, serialized
 * under those key names.
 */
package com.veltario.models.data.ticket.advancedsource

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class AdvancedSourceUpdateRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("sourceId")
    private val sourceId: Long
) : SpaceRequestParams()
