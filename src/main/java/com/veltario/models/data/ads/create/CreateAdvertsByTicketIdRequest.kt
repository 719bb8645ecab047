/*
 * Carries a single ticket id as request parameters, which Gson serializes under the key ticketId.
 */
package com.veltario.models.data.ads.create

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CreateAdvertsByTicketIdRequest (
    @SerializedName("ticketId") private val ticketId: Long
) : SpaceRequestParams()
