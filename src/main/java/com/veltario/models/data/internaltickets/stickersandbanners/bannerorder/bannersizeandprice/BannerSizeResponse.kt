/*
 * Gson-mapped size entry whose four fields are copied unchanged into a BannerSize.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice

import com.google.gson.annotations.SerializedName

data class BannerSizeResponse(
    @SerializedName("id")
    private val id: Long,

    @SerializedName("width")
    private val width: Long,

    @SerializedName("height")
    private val height: Long,

    @SerializedName("price")
    private val price: Long
) {

    /**
     * Copies values one-to-one, including price, which stays private on both classes.
     */
    fun toDomain(): BannerSize =
        BannerSize(
            id = id,
            width = width,
            height = height,
            price = price
        )
}
