/*
 * Analytics ready for display: the combined price series, the currency, the district and city
 * names, and the room and other-object counts.
 */
package com.core.models.data.analytics

import com.core.models.data.currency.Currency
import com.core.models.data.graphstatistics.Series

class AnalyticsUi(
    val analyticData: Series,
    val currency: Currency,
    val districtName: String,
    val cityName: String,
    val countRooms: Int,
    val countOtherObjects: Int,
)
