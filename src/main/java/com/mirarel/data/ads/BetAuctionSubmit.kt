/*
 * Gson-serialized body for an auction bet, in which the dates, upload id and bet are all strings,
 * so any formatting happens before construction.
 */
package com.mirarel.data.ads

import com.google.gson.annotations.SerializedName

class BetAuctionSubmit(
    @SerializedName("date_start")
    private val dateStart: String,
    @SerializedName("date_stop")
    private val dateStop: String,
    @SerializedName("upload_id")
    private val uploadId: String,
    @SerializedName("bet")
    private val bet: String
)
