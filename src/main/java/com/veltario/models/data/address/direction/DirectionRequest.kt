/*
 * Request body for a paged, name-filtered search of directions in a city; Gson writes each private
 * constructor property under the key in its annotation.
 */
package com.veltario.models.data.address.direction

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * requiredComponents defaults to "directions", so callers may omit it.
 */
class DirectionRequest(
    @SerializedName("cityIds") private val cityIds: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int,
    @SerializedName("requiredComponents") private val requiredComponents: String = "directions"
) : SpaceRequestBody()
