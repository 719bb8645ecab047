/*
 * Request body listing several ticket ids under "ticketIds", so platforms for many tickets are
 * requested together.
 */
package com.veltario.models.data.ads.platforms

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class PlatformsWithTicketRequest(
    @SerializedName("ticketIds") private val ticketIds: List<Long>
): SpaceRequestParams()
