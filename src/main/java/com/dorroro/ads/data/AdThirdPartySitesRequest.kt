/*
 * Gson request body pairing a required status string with an optional comment.
 */
package com.dorroro.ads.data

import com.google.gson.annotations.SerializedName

class AdThirdPartySitesRequest(
    @SerializedName("status") private val status: String,
    @SerializedName("comment") private val comment: String?
)
