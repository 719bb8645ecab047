/*
 * One banner size: its id, width, height and a price kept private.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice

data class BannerSize(
    val id: Long,
    val width: Long,
    val height: Long,
    private val price: Long
)
