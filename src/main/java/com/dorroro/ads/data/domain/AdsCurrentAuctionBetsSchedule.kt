/*
 * Snapshot of one scheduled auction bet; every field is nullable, so consumers must handle absent
 * values.
 */
package com.dorroro.ads.data.domain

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
