/*
 * Holds the banner order price that Gson reads from the "price" key.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder

import com.google.gson.annotations.SerializedName

data class BannerOrderTaskPriceResponse(
    @SerializedName("price")
    val price: Float
)
