/*
 * Request bodies for finishing a show, one variant per party. Gson uses the SerializedName keys,
 * so each variant sends its own status, criteria and note keys, and both send show_review. Null
 * note or reviewId is left out unless Gson is set to serialize nulls.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

sealed class FinishShowRequest {

    data class Seller(
        @SerializedName("seller_status") private val status: String,
        @SerializedName("criteria_seller") private val criteria: List<String>,
        @SerializedName("seller_note") private val note: String?,
        @SerializedName("show_review") private val reviewId: Int?
    ) : FinishShowRequest()

    data class Buyer(
        @SerializedName("buyer_status") private val status: String,
        @SerializedName("criteria_buyer") private val criteria: List<String>,
        @SerializedName("buyer_note") private val note: String?,
        @SerializedName("show_review") private val reviewId: Int?
    ) : FinishShowRequest()

}
