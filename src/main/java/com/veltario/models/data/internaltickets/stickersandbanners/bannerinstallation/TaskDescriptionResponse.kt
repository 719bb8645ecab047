/*
 * Gson reads the JSON "blocks" array into text blocks; a missing array gives null, not an empty
 * list.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation

import com.google.gson.annotations.SerializedName

data class TaskDescriptionResponse(
    @SerializedName("blocks")
    val blocksDescription: List<BlocksDescriptionResponse>? = null
)
