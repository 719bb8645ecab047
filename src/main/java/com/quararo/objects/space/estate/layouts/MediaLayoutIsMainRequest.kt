/*
 * Gson body pairing an isMain flag, false unless given, with a required integer weight.
 */
package com.quararo.objects.space.estate.layouts

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class MediaLayoutIsMainRequest(
    @SerializedName("isMain")
    private val isMain: Boolean = false,
    @SerializedName("weight")
    private val weight: Int,
) : SpaceRequestBody()
