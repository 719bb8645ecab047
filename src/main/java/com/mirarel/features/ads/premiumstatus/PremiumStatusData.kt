/*
 * Immutable value holder for a platform id, status id, premium title and auction flag.
 */
package com.mirarel.features.ads.premiumstatus

data class PremiumStatusData(
    val platformId: Long,
    val statusId: Long,
    val premiumTitle: String,
    val hasAuction: Boolean
)
