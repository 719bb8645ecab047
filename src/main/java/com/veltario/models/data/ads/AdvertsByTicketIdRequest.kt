/*
 * Carries one ticket id, serialized by Gson under the key ticketId.
 */
package com.veltario.models.data.ads

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class AdvertsByTicketIdRequest(
    @SerializedName("ticketId")
    private val ticketId: Long
) : SpaceRequestParams()
