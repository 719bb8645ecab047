/*
 * One JSON entry of the districts list in CreateStickerTaskRequest, with keys districtId, count
 * and stickingDate.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.create

import com.google.gson.annotations.SerializedName

data class DistrictRequest(
    @SerializedName("districtId") private val districtId: Long,
    @SerializedName("count") private val count: Long,
    @SerializedName("stickingDate") private val stickingDate: String,
)
