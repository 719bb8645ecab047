/*
 * Gson-serialized body with a required status string and an optional comment.
 */
package com.mirarel.data.ads

import com.google.gson.annotations.SerializedName

class AdThirdPartySitesRequest(
    @SerializedName("status")
    private val status: String,
    @SerializedName("comment")
    private val comment: String?
)
