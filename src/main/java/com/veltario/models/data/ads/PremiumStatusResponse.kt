package com.veltario.models.data.ads

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName

data class PremiumStatusResponse(
    @SerializedName("premiumId")
    private var premiumId: Long,
    @SerializedName("title")
    private var title: String?,
    @SerializedName("startDate")
    private var startDate: String,
    @SerializedName("finishDate")
    private var finishDate: String,
) {
    /**
     * A null title becomes an empty string, and both date strings are handed to convertBySDF with
     * the yyyy-MM-dd pattern.
     */
    fun toDomain() = PremiumStatus(
        premiumId,
        title ?: "",
        startDate.convertBySDF("yyyy-MM-dd"),
        finishDate.convertBySDF("yyyy-MM-dd"),
    )
}
