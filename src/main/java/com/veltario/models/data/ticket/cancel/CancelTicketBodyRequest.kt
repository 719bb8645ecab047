/*
 * Request body holding a single reason id, serialized by Gson under the key reason.
 */
package com.veltario.models.data.ticket.cancel

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CancelTicketBodyRequest(
    @SerializedName("reason")
    private val reason: Long
) : SpaceRequestBody()
