/*
 * Query parameters for a search-history request. Any of them may be null, and by default Gson
 * leaves null fields out.
 */
package com.veltario.searchhistory.space.data

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class SearchHistoryRequestParams(
    @SerializedName("searchHistoryId")
    private val searchHistoryId: Long?,

    @SerializedName("limit")
    private val limit: Int?,

    @SerializedName("offset")
    private val offset: Int?

) : SpaceRequestParams()
