/*
 * Top-level SpaceRequestBody whose "filter" list takes elements of any type, which Gson serializes
 * alongside the options object.
 */
package com.core.models.data.mortgage.program

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class MortgageProgramsRequest(
    @SerializedName("filter") private val filter: List<Any>,
    @SerializedName("options") private val options: MortgageProgramsOptions
): SpaceRequestBody()
