/*
 * One cancellation entry; Gson writes id as advertId and reasonId as reason.
 */
package com.veltario.models.data.ads.cancel

import com.google.gson.annotations.SerializedName

data class AdvertToCancelRequest(
    @SerializedName("advertId")
    private val id: Long,
    @SerializedName("reason")
    private val reasonId: Long
)
