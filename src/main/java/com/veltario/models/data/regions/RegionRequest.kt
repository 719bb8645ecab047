/*
 * Gson writes the private filter, limit and offset fields under their annotated keys as a paged
 * request body.
 */
package com.veltario.models.data.regions

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class RegionRequest(
    @SerializedName("filter") private val filter: String,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int
) : SpaceRequestBody()
