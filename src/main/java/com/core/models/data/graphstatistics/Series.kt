/*
 * Groups price points for the object, its district and its city, each list defaulting to empty.
 */
package com.core.models.data.graphstatistics

class Series(
        val objectData: List<GraphStatistics> = emptyList(),
        val districtData: List<GraphStatistics> = emptyList(),
        val cityData: List<GraphStatistics> = emptyList()
)
