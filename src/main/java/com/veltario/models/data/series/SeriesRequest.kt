/*
 * Request body for a series query: Gson serializes its private fields under the annotated JSON
 * keys, and the class extends SpaceRequestBody.
 */
package com.veltario.models.data.series

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class SeriesRequest(
    @SerializedName("isFlats")
    private val isFlats: Boolean,
    @SerializedName("name")
    private val name: String,
    @SerializedName("cityId")
    private val cityId: Long,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int
): SpaceRequestBody()
