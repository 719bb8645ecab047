/*
 * Groups the materials, each with its sizes, offered for one banner order type.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice

import com.veltario.models.mnemonic.banner.BannerOrderType

data class BannerSizeAndPrice(
    val type: BannerOrderType,
    val materials: List<BannerMaterial>
)
