/*
 * Paged request parameters keyed by ticketId, with limit and offset serialized under the same
 * names and carried as SpaceRequestParams.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class AllObjectsTicketIdRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int,
) : SpaceRequestParams()
