/*
 * One auction bet schedule for an ad, with every field nullable, dates included.
 */
package com.mirarel.data.ads.domain

import java.util.Date

data class AdsCurrentAuctionBetsSchedule(
    val id: Long?,
    val objectId: Long?,
    val agentId: Long?,
    val uploadId: Long?,
    val status: String?,
    val dateStart: Date?,
    val dateStop: Date?,
    val bet: Int?
)
