/*
 * Request parameters that carry only a ticket id, serialized under the key ticketId.
 */
package com.veltario.models.data.ticket.advancedsource

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class AdvancedSourcesRequest(
    @SerializedName("ticketId")
    private val ticketId: Long
) : SpaceRequestParams()
