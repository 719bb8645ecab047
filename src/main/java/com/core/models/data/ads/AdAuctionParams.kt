/*
 * Optional auction bet bounds and step; the city id stays private.
 */
package com.core.models.data.ads

data class AdAuctionParams(
    private val cityId: Long? = null,
    val minBet: Int? = null,
    val maxBet: Int? = null,
    val step: Int? = null,
)
