/*
 * Domain model of price analytics for one object, holding object, district and city series, a room
 * count and an optional count of other objects in the same house.
 */
package com.core.models.data.analytics

import com.core.models.data.graphstatistics.GraphStatistics

class AnalyticsObject(
    val objectData: List<GraphStatistics>,
    val districtData: List<GraphStatistics>,
    val cityData: List<GraphStatistics>,
    val roomsCount: Int,
    val countOtherObjectsInHouse: Int?,
) {
    companion object {
        /**
         * Shared empty value; since this is not a data class, analyticsIsEmpty matches it by
         * identity only.
         */
        val EMPTY_ANALYTICS_OBJECT = AnalyticsObject(
            objectData = emptyList(),
            districtData = emptyList(),
            cityData = emptyList(),
            roomsCount = 0,
            countOtherObjectsInHouse = null
        )
    }
}
