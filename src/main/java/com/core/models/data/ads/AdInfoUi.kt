/*
 * Display-ready ad details built by toUi: formatted texts, the photo list, and flags that control
 * auction, premium and menu visibility.
 */
package com.core.models.data.ads

data class AdInfoUi(
    val subtitle: String,
    val integrationError: AdIntegrationErrorUi?,
    val datePlacement: String?,
    val additionalInfo: String?,
    val auctionInfo: String?,
    val descriptionText: String?,
    val photos: List<String>,
    val totalPrice: String,
    val uploadLink: String?,
    val isMyAd: Boolean,
    val isAuctionAvailable: Boolean,
    val isPremiumAvailable: Boolean,
    val needShowMenu: Boolean
)
