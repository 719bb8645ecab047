/*
 * Gson model of a completion deadline as a year and a quarter, and either one may be missing.
 */
package com.veltario.models.data.newcomplex.flat

import com.google.gson.annotations.SerializedName

data class DeadlineResponse(
        @SerializedName("year")
        val year: Int?,
        @SerializedName("quarter")
        val quarter: Int?
)
