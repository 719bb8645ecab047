/*
 * Holds one ad record as an immutable value, grouping its identifiers, start and stop dates,
 * status, agent, pricing, auction details, media identifiers and integration errors; every field
 * except isEditLock may be null, so readers must handle absent values.
 */
package com.dorroro.ads.data.domain

import java.util.Date

/**
 * The private properties cannot be read from outside the class, but as primary-constructor
 * properties of a data class they still take part in the generated equals, hashCode, toString and
 * copy.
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
    val title: String?,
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
