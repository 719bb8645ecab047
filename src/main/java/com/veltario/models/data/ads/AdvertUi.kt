package com.veltario.models.data.ads

import com.veltario.models.data.errors.SpaceErrorType

/**
 * Объявление для экрана информации об объявлении
 */
data class AdvertUi(
    val isActive: Boolean,
    val subtitle: String,
    val needShowMenu: Boolean,
    val cancelReason: SpaceErrorType?,
    val datePlacement: String,
    val isPremiumAvailable: Boolean,
    val isAutoContent: Boolean,
    val premiumStatusDatePlacement: String?,
    val descriptionText: String,
    val priceText: String,
    val link: String?,
    val isAuctionAvailable: Boolean,
    val auctionInfo: String?
)
