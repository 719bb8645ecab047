/*
 * Display state of one placement platform, holding both the formatted price string and its raw
 * notFormattedPrice number.
 */
package com.core.models.data.ads

data class AdsPlatformUi(
    val platformId: Long,
    val platformName: String,
    val placementPeriod: String,
    val isSelect: Boolean,
    val price: String?,
    val notFormattedPrice: Double?,
    val descriptionMaxLength: Long?,
    val photosLimit: Int?,
    val currencySymbol: String?,
    val period: Long?,
)
