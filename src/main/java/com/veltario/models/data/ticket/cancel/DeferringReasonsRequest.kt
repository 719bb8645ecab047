/*
 * Request parameters with one ticket type id; the Kotlin field ticketTypes serializes as
 * ticketType.
 */
package com.veltario.models.data.ticket.cancel

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class DeferringReasonsRequest(
    @SerializedName("ticketType")
    private val ticketTypes: Long
) : SpaceRequestParams()
