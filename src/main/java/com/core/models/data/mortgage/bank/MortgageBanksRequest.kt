/*
 * Holds the query sent to list mortgage banks: paging, city ids, search criteria and field
 * filters. Gson serializes it under the JSON keys named in the annotations.
 */
package com.core.models.data.mortgage.bank

import com.core.models.data.mortgage.filter.MortgageFilterRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class MortgageBanksRequest(
    @SerializedName("limit")
    private val limit: Int?,
    @SerializedName("offset")
    private val offset: Int?,
    @SerializedName("cities")
    private val cities: List<Long>,
    @SerializedName("search")
    private val search: MortgageFilterRequest,
    @SerializedName("filter")
    private val filter: List<MortgageFilterOptions>
) : SpaceRequestBody()
