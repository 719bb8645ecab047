/*
 * Reads the maximum title length from JSON and copies it unchanged into TitleParams.
 */
package com.veltario.models.data.ads.premium.params

import com.google.gson.annotations.SerializedName

data class TitleParamsResponse(
    @SerializedName("maxLength")
    private val maxLength: Int
) {
    fun toDomain() = TitleParams(
        maxLength = maxLength
    )
}
