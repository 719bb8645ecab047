/*
 * Carries one task id, serialized by Gson under the key taskId, nothing else.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class StickerTaskRequest(
    @SerializedName("taskId")
    private val taskId: Long
) : SpaceRequestParams()
