/*
 * A subsidy amount paired with its SubsidySumType, which decides how StickerTask labels it.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker

data class SelectedSubsidy(
    val sum: Float,
    val sumType: SubsidySumType
)
