/*
 * Reads future and past show counts as strings and turns them into integer ShowsCounts.
 */
package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName
import com.mirarel.data.shows.domain.ShowsCounts

data class ShowsCountsResponse(
    @SerializedName("future_count") val futureCount: String?,
    @SerializedName("past_count") val pastCount: String?
) {
    /**
     * A null or non-numeric count such as "12a" becomes 0, so both domain counts are always set.
     */
    fun toDomain(): ShowsCounts {
        val pastCount = pastCount?.toIntOrNull() ?: 0
        val futureCount = futureCount?.toIntOrNull() ?: 0

        return ShowsCounts(
            futureCount = futureCount,
            pastCount = pastCount
        )
    }
}
