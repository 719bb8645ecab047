/*
 * Holds an auction's display strings and bet limits, and decides whether one step down or up keeps
 * the bet within minBet and maxBet.
 */
package com.veltario.models.data.ads.premium.auction

data class AuctionUi(
    val totalCost: String,
    val dateStart: String?,
    val dateEnd: String?,
    val betSize: Int,
    val description: String,
    private val minBet: Int,
    private val maxBet: Int,
    private val step: Int
) {
    val isDecreaseBetEnabled = (betSize - step) >= minBet
    val isIncreaseBetEnabled = (betSize + step) <= maxBet
}
