package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "show_review" is read into reviewId; any field may be null when its key is absent.
 */
data class MarkResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("note") val note: String?,
    @SerializedName("status_date") val statusDate: String?,
    @SerializedName("created") val created: String?,
    @SerializedName("criteria") val criteria: List<String>?,
    @SerializedName("show_review") val reviewId: String?
)
