/*
 * Gson body wrapping the optional buy and sell parts of a doubles check.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class CheckDoublesRequest(
    @SerializedName("buy") private val buy: BuyCheckDoublesRequest?,
    @SerializedName("sell") private val sell: SellCheckDoublesRequest?
)
