/*
 * Carries an auction's start and finish dates as strings and the chosen bet size for JSON.
 */
package com.veltario.models.data.ads.update

import com.google.gson.annotations.SerializedName

data class AuctionRequest(
    @SerializedName("startDate")
    private val startDate: String,
    @SerializedName("finishDate")
    private val finishDate: String,
    @SerializedName("betSize")
    private val betSize: Int
)
