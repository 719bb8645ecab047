/*
 * Pairs one banner material with the list of sizes offered for it.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice

import com.veltario.models.mnemonic.banner.BannerOrderMaterial

data class BannerMaterial(
    val material: BannerOrderMaterial,
    val sizes: List<BannerSize>
)
