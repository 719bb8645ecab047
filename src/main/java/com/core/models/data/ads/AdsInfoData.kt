/*
 * Immutable value holder for one ad's upload, publication window, pricing, premium placement,
 * auction, media and integration errors, compared field by field as a data class.
 */
package com.core.models.data.ads

import java.util.Date

/**
 * Only uplexrId, isEditLock and canBeAddPremium are non-null. The private premium fields and type
 * cannot be read by callers, yet they still count in equals, hashCode and toString.
 */
data class AdsInfoData(
    val uplexrId: Long,
    val uploadId: Long?,
    val uploadLink: String?,
    val uploadName: String?,
    val startPublication: Date?,
    val endPublication: Date?,
    val totalPrice: Float?,
    val isEditLock: Boolean,
    val premiumId: Long?,
    private val premiumPrice: Float?,
    val premiumStatusId: Int?,
    private val premiumStatus: String?,
    val premiumStatusName: String?,
    val premiumTitle: String?,
    private val premiumPeriod: Int?,
    val premiumDateStart: Date?,
    val premiumDateStop: Date?,
    private val type: String?,
    val tillToDeposit: Boolean?,
    val canBeAddPremium: Boolean,
    val auction: AdsAuctionInfoData?,
    val shouldHaveAuctionIcon: Boolean?,
    val photoIds: List<String>?,
    val layoutIds: List<String>?,
    val description: String?,
    val integrationErrors: List<AdsIntegrationErrors>?,
    val agentId: Long?
)
