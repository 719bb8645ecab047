package com.core.models.data.newcomplex.gp

import com.google.gson.annotations.SerializedName

class GPResponse {
    /**
     * Read from "newhouses_id" but stored as GP.gp, this is the one id parsed without a null-safe
     * fallback.
     */
    @SerializedName("newhouses_id")
    private var gpId: String? = null

    @SerializedName("gp")
    private var gpName: String? = null

    @SerializedName("district_id")
    private var districtId: String? = null

    @SerializedName("district")
    private var districtName: String? = null

    @SerializedName("builder_id")
    private var builderId: String? = null

    @SerializedName("builder")
    private var builderName: String? = null

    @SerializedName("newcomplex_id")
    private var newcomplexId: String? = null

    @SerializedName("newcomplex_name")
    private var newcomplexName: String? = null

    fun toDomain(): GP {
        // parseLong throws NumberFormatException if gpId is null or not numeric, while the other
        // ids use toLongOrNull, so "42" becomes 42 and "x" becomes null.
        return GP(
            gp = java.lang.Long.parseLong(gpId),
            gpName = gpName,
            districtId = districtId?.toLongOrNull(),
            districtName = districtName,
            builderId = builderId?.toLongOrNull(),
            builderName = builderName,
            newcomplexId = newcomplexId?.toLongOrNull(),
            newcomplexName = newcomplexName
        )
    }


}
