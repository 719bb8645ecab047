package com.core.models.data.trafficlight

import com.google.gson.annotations.SerializedName

class TrafficDynamicResponse {
    @SerializedName("average")
    private var average: String? = null

    @SerializedName("average_with_coef")
    private var averageWithCoef: String? = null

    @SerializedName("month_count")
    private var monthCount: Int? = null


    @SerializedName("month")
    private var rewards: List<MonthlyRewardResponse>? = null

    @SerializedName("total")
    private var total: String? = null

    @SerializedName("total_with_coef")
    private var totalWithCoef: String? = null

    /**
     * rewards!! throws when the "month" array is missing. The sort puts later years first, then
     * higher month numbers within a year, so month 12 precedes month 2 of the same year.
     */
    fun toDomain(type: TrafficLightType) =
        TrafficDynamic(
            rewards!!.map { it.toDomain(type) }
                .sortedWith(
                    compareByDescending<MonthlyReward> { it.month.year }
                        .thenByDescending { it.month.number }),
            gettotal(type),
            getAverage(type),
            monthCount
        )

    /**
     * PRODUCTIVITY reads averageWithCoef, and other types read average. gettotal below applies the
     * same rule to total.
     */
    private fun getAverage(type: TrafficLightType) =
        (if (type == TrafficLightType.PRODUCTIVITY) averageWithCoef?.toFloatOrNull()
        else average?.toFloatOrNull())

    private fun gettotal(type: TrafficLightType) =
        (if (type == TrafficLightType.PRODUCTIVITY) totalWithCoef?.toFloatOrNull()
        else total?.toFloatOrNull())

}
