/*
 * Finds a banner size by id across every type and material.
 */
@file:JvmName("BannerSizeAndPriceKt")

package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice

import android.content.res.Resources

/**
 * Flattens in list order and returns the first match, so a duplicated id yields its earliest
 * entry; a miss or an empty list throws Resources.NotFoundException.
 */
fun List<BannerSizeAndPrice>.findSize(sizeId: Long) =
    flatMap(BannerSizeAndPrice::materials)
        .flatMap(BannerMaterial::sizes)
        .firstOrNull { size ->
            size.id == sizeId
        } ?: throw Resources.NotFoundException("Not found size with id $sizeId")
