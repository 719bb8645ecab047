/*
 * Colour option for a banner order, with a selection flag that defaults to false.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create

import com.core.stuffs.resources.ColorDesc

data class BannerColor(
    val colorDesc: ColorDesc,
    val isSelected: Boolean = false
)
