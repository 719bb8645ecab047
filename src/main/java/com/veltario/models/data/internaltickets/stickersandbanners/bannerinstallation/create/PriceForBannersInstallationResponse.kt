/*
 * Holds the banner installation price that Gson reads from the "price" key.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create

import com.google.gson.annotations.SerializedName

data class PriceForBannersInstallationResponse(
    @SerializedName("price")
    val price: Float
)
