/*
 * Holds an optional searchHistoryId that Gson maps from the searchHistoryId key, and it is null
 * when that key is absent.
 */
package com.veltario.searchhistory.space.data

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

internal class SearchHistoryResponseParams(
    @SerializedName("searchHistoryId")
    val searchHistoryId: Long? = null

    ) : SpaceRequestParams()
