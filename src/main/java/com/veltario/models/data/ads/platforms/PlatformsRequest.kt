/*
 * Request body sending one ticket id, serialized as "ticketId", when querying platforms.
 */
package com.veltario.models.data.ads.platforms

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class PlatformsRequest(
    @SerializedName("ticketId") private val ticketId: Long
): SpaceRequestParams()
