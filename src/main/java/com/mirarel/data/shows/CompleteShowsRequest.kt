/*
 * Gson bodies for completing shows: each variant sends a status id and a list of ids, with the
 * status under buyer_status or seller_status depending on which side is completed.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

sealed class CompleteShowsRequest {
    data class Buyer(
        @SerializedName("buyer_status")
        private val statusId: Int,
        @SerializedName("ids")
        private val ids: List<Long>
    ) : CompleteShowsRequest()
    data class Seller(
        @SerializedName("seller_status")
        private val statusId: Int,
        @SerializedName("ids")
        private val ids: List<Long>
    ) : CompleteShowsRequest()
}
