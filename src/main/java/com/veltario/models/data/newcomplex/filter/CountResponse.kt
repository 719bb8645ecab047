/*
 * Gson response that holds the number of housing complexes and the number of flats.
 */
package com.veltario.models.data.newcomplex.filter

import com.core.models.data.common.Count
import com.google.gson.annotations.SerializedName

data class CountResponse(
        @SerializedName("housingComplexesCount")
        private var complexCount: Int,

        @SerializedName("flatsCount")
        private var flatsCount: Int
) {
    /**
     * Passes the counts to Count by position, with the complex count first and the flat count
     * second.
     */
    fun toDomain() = Count(complexCount, flatsCount)
}
