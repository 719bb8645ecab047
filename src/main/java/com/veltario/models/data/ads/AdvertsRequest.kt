/*
 * Carries four values, serialized by Gson under includeImages, statusActive, count and from; it
 * adds no behaviour of its own.
 */
package com.veltario.models.data.ads

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class AdvertsRequest(
    @SerializedName("includeImages")
    private val includeImages: Boolean,
    @SerializedName("statusActive")
    private val statusActive: Boolean,
    @SerializedName("count")
    private val count: Int,
    @SerializedName("from")
    private val from: Int
) : SpaceRequestBody()
