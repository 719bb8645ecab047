/*
 * Gson request body carrying an app number and a version string, on top of SpaceRequestBody.
 */
package com.veltario.models.data.stories

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class StoryRequest(
    @SerializedName("app") private val app: Int,
    @SerializedName("version") private val version: String,
) : SpaceRequestBody()
