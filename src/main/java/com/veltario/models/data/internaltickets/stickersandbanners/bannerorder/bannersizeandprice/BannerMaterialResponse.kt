/*
 * Gson-mapped material entry, read from the "materialId" and "sizes" keys and converted into a
 * BannerMaterial.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice

import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.google.gson.annotations.SerializedName

data class BannerMaterialResponse(
    @SerializedName("materialId")
    private val materialId: Long,

    @SerializedName("sizes")
    private val sizes: List<BannerSizeResponse>
) {

    /**
     * Resolves the id through BannerOrderMaterial's indexer and converts each size entry, keeping
     * list order.
     */
    fun toDomain(): BannerMaterial =
        BannerMaterial(
            material = BannerOrderMaterial[materialId],
            sizes = sizes.map(BannerSizeResponse::toDomain)
        )
}
