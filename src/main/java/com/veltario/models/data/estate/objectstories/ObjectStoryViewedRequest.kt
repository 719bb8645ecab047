/*
 * Carries one story id, a String, serialized by Gson under the key id.
 */
package com.veltario.models.data.estate.objectstories

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class ObjectStoryViewedRequest(
    @SerializedName("id")
    private val id: String
) : SpaceRequestParams()
