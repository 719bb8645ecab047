/*
 * Holds auction bounds parsed by Gson as strings and turns them into numeric AdAuctionParams.
 * Parsing is lenient: any value that is missing or does not parse becomes null instead of failing.
 */
package com.dorroro.ads.data.response

import com.core.models.data.ads.AdAuctionParams
import com.google.gson.annotations.SerializedName

/**
 * Each property is a var with a null default. A key absent from the JSON therefore leaves that
 * property null.
 */
class AdAuctionParamsResponse {
    @SerializedName(value = "city_id") private var cityId: String? = null
    @SerializedName(value = "min_bet") private var minBet: String? = null
    @SerializedName(value = "max_bet") private var maxBet: String? = null
    @SerializedName(value = "step") private var step: String? = null

    /**
     * For example, min_bet "100" gives 100, while "100.5" or "abc" gives null because toIntOrNull
     * accepts only whole numbers. cityId is parsed as a Long.
     */
    fun toDomain(): AdAuctionParams {
        return AdAuctionParams(
            cityId = cityId?.toLongOrNull(),
            minBet = minBet?.toIntOrNull(),
            maxBet = maxBet?.toIntOrNull(),
            step = step?.toIntOrNull()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdAuctionParamsResponse) return false

        if (cityId != other.cityId) return false
        if (minBet != other.minBet) return false
        if (maxBet != other.maxBet) return false
        if (step != other.step) return false

        return true
    }

    /**
     * Hashes the same four raw strings in the same order as equals, with null counted as 0.
     */
    override fun hashCode(): Int {
        var result = cityId?.hashCode() ?: 0
        result = 31 * result + (minBet?.hashCode() ?: 0)
        result = 31 * result + (maxBet?.hashCode() ?: 0)
        result = 31 * result + (step?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdAuctionParamsResponse(cityId=$cityId, minBet=$minBet, maxBet=$maxBet, step=$step)"
    }


}
