package com.veltario.models.data.newcomplex.actionsdiscount

import com.google.gson.annotations.SerializedName

class PromotionsResponse {
    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("description")
    lateinit var description: String
        private set

    @SerializedName("startDate")
    var startDate: String? = null
        private set

    @SerializedName("endDate")
    var endDate: String? = null
        private set

    override fun toString(): String {
        return "PromotionsResponse(title=$title, description=$description, startDate=$startDate, endDate=$endDate)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionsResponse) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in with multiplier 31, and a null date contributes 0. This keeps the
        // hash consistent with `equals` over the same four fields.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }


}
