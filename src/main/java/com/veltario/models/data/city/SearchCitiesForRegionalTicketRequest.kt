/*
 * Request body for a paged city search scoped to one office, serialized by Gson under the shown
 * keys, where limit and offset set page size and start.
 */
package com.veltario.models.data.city

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SearchCitiesForRegionalTicketRequest(
    @SerializedName("officeId")
    private val officeId: Long,
    @SerializedName("search")
    private val search: String,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int
) : SpaceRequestBody()
