/*
 * Gson model for one general plan: its name and its promotions, with value-based equality. Gson
 * fills the fields by reflection, past the private setters.
 */
package com.veltario.models.data.newcomplex.actionsdiscount

import com.google.gson.annotations.SerializedName

class PromotionsByGPResponse {
    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("promotions")
    var promotions: List<PromotionsResponse>? = null
        private set

    override fun toString(): String {
        return "PromotionsByGPResponse(name=$name, promotions=$promotions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionsByGPResponse) return false

        if (name != other.name) return false
        if (promotions != other.promotions) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines `name` and the nullable list with the usual multiplier of 31, and a
        // null list adds 0.
        var result = name.hashCode()
        result = 31 * result + (promotions?.hashCode() ?: 0)
        return result
    }


}
