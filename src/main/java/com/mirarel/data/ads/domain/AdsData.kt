package com.mirarel.data.ads.domain

import java.util.Date

/**
 * Private constructor fields still take part in equals, hashCode and copy, though callers cannot
 * read them. Only isEditLock is non-null; objectStatus stays raw text rather than an
 * AdObjectStatus.
 */
data class AdsData(
    private val objectId: Long?,
    val uplexrObjectId: Long?,
    val uploadId: Long?,
    val uplLink: String?,
    val uploadName: String?,
    private val uploadAlias: String?,
    val dateStart: Date?,
    val dateStop: Date?,
    private val dateLast: Date?,
    private val objectPriority: Long?,
    val objectStatus: String?,
    private val cityId: Long?,
    val agentId: Long?,
    val agentName: String?,
    val description: String?,
    private val uplPrice: Float?,
    val uploadPrice: Float?,
    private val uploadedCount: Long?,
    private val uploadedSum: Float?,
    private val title: String?,
    val premium: AdsPremium?,
    private val nextPremium: Boolean?,
    val statusInfo: Boolean?,
    val currentAuctionBetsSchedule: AdsCurrentAuctionBetsSchedule?,
    val shouldHaveAuctionIcon: Boolean?,
    private val siteLink: AdsSiteLink?,
    val tillToDeposit: Boolean?,
    val photoIds: List<String>?,
    val layoutIds: List<String>?,
    val isEditLock: Boolean,
    val integrationErrors: List<AdsIntegrationError>?
)
