/*
 * Carries one object id, serialized by Gson under the key objectId, nothing else.
 */
package com.veltario.models.data.ads.platforms.forbid

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class ForbidPlatformsByObjectIdRequest(
    @SerializedName("objectId")
    private val objectId: Long
) : SpaceRequestParams()
