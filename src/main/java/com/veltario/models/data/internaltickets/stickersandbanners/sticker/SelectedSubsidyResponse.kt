package com.veltario.models.data.internaltickets.stickersandbanners.sticker

import com.google.gson.annotations.SerializedName

class SelectedSubsidyResponse {
    @SerializedName("amount") private var sum: Float = 0f
    @SerializedName("amountType") private var sumType: Int = 0

    fun toDomain(): SelectedSubsidy = SelectedSubsidy(sum, SubsidySumType.from(sumType))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedSubsidyResponse) return false
        // Float.equals rather than ==, so NaN matches NaN and 0.0 differs from -0.0, which agrees
        // with Float hashCode.
        if (!sum.equals(other.sum)) return false
        return sumType == other.sumType
    }

    override fun hashCode(): Int = sum.hashCode() * 31 + sumType.hashCode()

    override fun toString(): String = "SelectedSubsidyResponse(sum=$sum, sumType=$sumType)"
}
