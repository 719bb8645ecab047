/*
 * Converts the raw response into AnalyticsObject: each of the three price lists becomes
 * GraphStatistics points with yyyy-MM-dd dates, sorted by date, a missing list becomes empty, and
 * a missing room count becomes 0.
 */
package com.core.models.data.analytics

import com.core.models.data.graphstatistics.GraphStatistics
import com.core.stuffs.date.convertBySDF

fun AnalyticsObjectResponse.toDomain(): AnalyticsObject {
    // Any point with a null price or date throws. The price must parse as a whole number, so
    // "1500" works but "1500.5" throws NumberFormatException.
    val objectData = this.objectPrice
        ?.map { GraphStatistics(it.price!!.toInt(), it.date!!.convertBySDF("yyyy-MM-dd")) }
        ?.sortedBy { it.date }
        ?: emptyList()
    val districtData = this.avgDistrict
        ?.map { GraphStatistics(it.price!!.toInt(), it.date!!.convertBySDF("yyyy-MM-dd")) }
        ?.sortedBy { it.date }
        ?: emptyList()
    val cityData = this.avgCity
        ?.map { GraphStatistics(it.price!!.toInt(), it.date!!.convertBySDF("yyyy-MM-dd")) }
        ?.sortedBy { it.date }
        ?: emptyList()
    val countRooms = this.objectInfo?.roomsCount ?: 0
    // A null count stays null, while a non-numeric string throws.
    val countOtherObjects = this.countOtherObjects?.toInt()
    return AnalyticsObject(
        objectData = objectData,
        districtData = districtData,
        cityData = cityData,
        roomsCount = countRooms,
        countOtherObjectsInHouse = countOtherObjects
    )
}
