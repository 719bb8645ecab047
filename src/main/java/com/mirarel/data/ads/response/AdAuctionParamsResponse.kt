/*
 * Reads auction limits from JSON as strings under Gson names, then converts them to numeric
 * values.
 */
package com.mirarel.data.ads.response

import com.core.models.data.ads.AdAuctionParams
import com.google.gson.annotations.SerializedName

data class AdAuctionParamsResponse(
    @SerializedName("city_id") private val cityId: String?,
    @SerializedName("min_bet") private val minBet: String?,
    @SerializedName("max_bet") private val maxBet: String?,
    @SerializedName("step") private val step: String?
) {

    /**
     * Any value that is null or not a whole number, such as "10.5", becomes null instead of
     * throwing.
     */
    fun toDomain(): AdAuctionParams =
        AdAuctionParams(
            cityId?.toLongOrNull(),
            minBet?.toIntOrNull(),
            maxBet?.toIntOrNull(),
            step?.toIntOrNull()
        )
}
