/*
 * Request body that Gson serializes with the keys filter and createdAt.
 */
package com.veltario.searchhistory.space.data

import com.core.models.data.network.space.SpaceRequestBody
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.google.gson.annotations.SerializedName

/**
 * Its fields are private and have no getters, so only Gson reflection reads them.
 */
internal class SearchHistoryRequestBody(
    @SerializedName("filter")
    private val filter: TicketObjectsFilterRequest,


    @SerializedName("createdAt")
    private val createdAt: String

) : SpaceRequestBody()
