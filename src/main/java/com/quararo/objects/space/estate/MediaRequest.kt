/*
 * Wraps a single media type number, nested inside AttachmentRequest as its optional media value.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class MediaRequest(
    @SerializedName("type")
    private val type: Long
) : SpaceRequestParams()
