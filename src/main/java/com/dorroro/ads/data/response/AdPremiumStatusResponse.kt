/*
 * Carries one premium status exactly as received from JSON, with every value kept as text. It is
 * converted to AdpremiumStatus by the extension in AdPremiumStatusResponseKt.
 */
package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

class AdPremiumStatusResponse {
    @SerializedName(value = "status_id") val statusId: String = ""
    @SerializedName(value = "price") val price: String? = null
    @SerializedName(value = "head") val head: String? = null
    @SerializedName(value = "description") val description: String? = null
    @SerializedName(value = "value") val value: String? = null
    @SerializedName(value = "period") val period: String? = null

    /**
     * Prints all six fields in declaration order.
     */
    override fun toString(): String {
        return "AdPremiumStatusResponse(statusId=$statusId, price=$price, head=$head, description=$description, value=$value, period=$period)"
    }

    /**
     * Compares all six fields as strings. statusId is non-null, so it is compared without any null
     * case.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdPremiumStatusResponse) return false

        if (statusId != other.statusId) return false
        if (price != other.price) return false
        if (head != other.head) return false
        if (description != other.description) return false
        if (value != other.value) return false
        if (period != other.period) return false

        return true
    }

    /**
     * statusId's hash seeds the result, and the nullable fields follow in declaration order, each
     * contributing 0 when null.
     */
    override fun hashCode(): Int {
        var result = statusId.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (head?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        return result
    }


}
