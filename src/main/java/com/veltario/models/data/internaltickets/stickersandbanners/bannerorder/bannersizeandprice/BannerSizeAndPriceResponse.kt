package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice

import com.veltario.models.mnemonic.banner.BannerOrderType
import com.google.gson.annotations.SerializedName

data class BannerSizeAndPriceResponse(
    @SerializedName("typeId")
    private val typeId: Long,

    @SerializedName("materials")
    private val materials: List<BannerMaterialResponse>
) {

    /**
     * Materials keep the response order, which sets the search order used by findSize.
     */
    fun toDomain(): BannerSizeAndPrice =
        BannerSizeAndPrice(
            type = BannerOrderType[typeId],
            materials = materials.map(BannerMaterialResponse::toDomain)
        )
}
