/*
 * Holds an ad's auction details: id, start and stop dates and bet, with the other identifiers kept
 * private.
 */
package com.core.models.data.ads

import java.util.Date

data class AdsAuctionInfoData(
    val auctionId: Long?,
    private val auctionObjectId: Long?,
    private val auctionAgentId: Long?,
    private val auctionUploadId: Long?,
    private val auctionStatus: String?,
    val auctionDateStart: Date?,
    val auctionDateStop: Date?,
    val auctionBet: Int?
)
