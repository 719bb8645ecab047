/*
 * Maps the domain analytics object to its UI form and tests whether it holds any usable data.
 */
package com.core.models.data.analytics

import com.core.models.data.currency.Currency
import com.core.models.data.graphstatistics.Series

fun AnalyticsObject.toUi(currency: Currency, districtName: String, cityName: String): AnalyticsUi {
    val analyticData = Series(
        objectData = objectData,
        districtData = districtData,
        cityData = cityData
    )
    // A missing house count is shown as 0.
    val countOtherObjects = countOtherObjectsInHouse ?: 0
    return AnalyticsUi(
        analyticData = analyticData,
        currency = currency,
        districtName = districtName,
        cityName = cityName,
        countRooms = roomsCount,
        countOtherObjects = countOtherObjects
    )
}

fun AnalyticsObject.analyticsIsEmpty(): Boolean {
    // Empty means either the shared EMPTY instance itself, or exactly one zero-price object point
    // with no district or city data and a house count of exactly 0; a null count fails the `== 0`
    // test, so such an object is not treated as empty.
    return this == AnalyticsObject.EMPTY_ANALYTICS_OBJECT || (
        objectData.size == 1 &&
            objectData.first().price == 0 &&
            cityData.isEmpty() &&
            districtData.isEmpty() &&
            countOtherObjectsInHouse == 0
        )
}
