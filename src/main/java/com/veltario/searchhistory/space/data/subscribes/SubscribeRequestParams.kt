/*
 * Holds the ids, filter text and paging values sent in a subscription request; Gson serializes
 * query under the key fastFilter.
 */
package com.veltario.searchhistory.space.data.subscribes

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class SubscribeRequestParams(
    @SerializedName("subscribeIds") private val subscribeIds: List<Long>?,
    @SerializedName("fastFilter") private val query: String?,
    @SerializedName("limit") private val limit: Int?,
    @SerializedName("offset") private val offset: Int?
) : SpaceRequestParams()
