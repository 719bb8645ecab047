/*
 * Describes whether an integration error notice should be shown, along with its title and
 * instructions, as read from JSON.
 */
package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

class AdsIntegrationErrorsResponse {
    /**
     * The JSON key is_show maps to isNeedShow. When the key is absent the value stays null, which
     * callers must handle apart from false.
     */
    @SerializedName(value = "is_show") val isNeedShow: Boolean? = null
    @SerializedName(value = "title") val title: String? = null
    @SerializedName(value = "manual") val manual: String? = null


    /**
     * Compares all three fields, so a null flag never equals false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsIntegrationErrorsResponse) return false

        if (isNeedShow != other.isNeedShow) return false
        if (title != other.title) return false
        if (manual != other.manual) return false

        return true
    }

    /**
     * Hashes the same three fields in the same order as equals, counting null as 0.
     */
    override fun hashCode(): Int {
        var result = isNeedShow?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (manual?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdsIntegrationErrorsResponse(isNeedShow=$isNeedShow, title=$title, manual=$manual)"
    }


}
