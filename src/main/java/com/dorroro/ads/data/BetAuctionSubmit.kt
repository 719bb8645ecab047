/*
 * Gson request body for an auction bet, where the dates, upload id and bet amount all travel as
 * strings.
 */
package com.dorroro.ads.data

import com.google.gson.annotations.SerializedName

class BetAuctionSubmit(
    @SerializedName("date_start") private val dateStart: String,
    @SerializedName("date_stop") private val dateStop: String,
    @SerializedName("upload_id") private val uploadId: String,
    @SerializedName("bet") private val bet: String
)
