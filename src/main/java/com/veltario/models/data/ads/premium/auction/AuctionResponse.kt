/*
 * Maps an auction's JSON bet step, limits and currency id to an Auction whose bet starts at the
 * minimum and whose dates default to now.
 */
package com.veltario.models.data.ads.premium.auction

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.google.gson.annotations.SerializedName

data class AuctionResponse(
    @SerializedName("betStep")
    private val betStep: Int,
    @SerializedName("minimumBetSize")
    private val minimumBetSize: Int,
    @SerializedName("maximumBetSize")
    private val maximumBetSize: Int,
    @SerializedName("currencyId")
    private val currencyId: Long
) {
    /**
     * Each amount is divided by 100 as Int, dropping the remainder, so 12345 becomes 123.
     */
    fun toDomain(currencies: List<CommonCurrency>) = Auction(
        currency = currencies.getByCurrencyId(currencyId),
        betSize = minimumBetSize / 100,
        minBet = minimumBetSize / 100,
        maxBet = maximumBetSize / 100,
        step = betStep / 100
    )
}
