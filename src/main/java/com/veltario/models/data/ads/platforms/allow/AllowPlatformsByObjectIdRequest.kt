/*
 * Carries one object id, serialized by Gson under the key objectId.
 */
package com.veltario.models.data.ads.platforms.allow

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class AllowPlatformsByObjectIdRequest(
    @SerializedName("objectId")
    private val objectId: Long
) : SpaceRequestParams()
