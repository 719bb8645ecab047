/*
 * Gson reads each block's JSON "text" key into this field; a missing key leaves it null.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation

import com.google.gson.annotations.SerializedName

data class BlocksDescriptionResponse(
    @SerializedName("text")
    val textDescription: String? = null

)
