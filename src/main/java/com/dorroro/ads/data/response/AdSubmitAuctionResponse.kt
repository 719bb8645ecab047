/*
 * Holds the result of an auction submission as read from JSON.
 */
package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

class AdSubmitAuctionResponse {
    /**
     * Stays null when the success key is absent, which is distinct from false both here and in
     * equals.
     */
    @SerializedName(value = "success") val isSuccess: Boolean? = null
    /**
     * Private, so it is reachable only through equals, hashCode and toString.
     */
    @SerializedName(value = "message") private val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSubmitAuctionResponse) return false

        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdSubmitAuctionResponse(isSuccess=$isSuccess, message=$message)"
    }

}
