package com.core.models.data.trafficlight

import com.google.gson.annotations.SerializedName

class MonthlyRewardResponse {

    @SerializedName("mark")
    private var mark: String? = null

    @SerializedName("month")
    private var month: String = ""

    @SerializedName("salary")
    private var salary: String? = null

    @SerializedName("salary_with_coef")
    private var salaryWithCoef: String? = null

    @SerializedName("year")
    private var year: String = ""


    /**
     * year.toInt() and month.toInt() throw NumberFormatException on empty or non-numeric text;
     * mark counts as true only for exactly "1".
     */
    fun toDomain(type: TrafficLightType) =
        MonthlyReward(
            TrafficLightMonth(year.toInt(), month.toInt()),
            calculateCoef(),
            getSalary(type),
            mark == "1"
        )


    /**
     * Ratio of salaryWithCoef to salary, for example 1200 / 1000 gives 1.2. The result is null if
     * either fails to parse or salary is zero or negative, which avoids a division by zero.
     */
    private fun calculateCoef(): Float? =
        salary?.toFloatOrNull()?.let { salary ->
            salaryWithCoef?.toFloatOrNull()?.let { salaryWithCoef ->
                if (salary > 0) salaryWithCoef / salary else null
            }
        }


    /**
     * PRODUCTIVITY reports the salary after the coefficient; every other type reports the plain
     * salary.
     */
    private fun getSalary(type: TrafficLightType) =
        if (type == TrafficLightType.PRODUCTIVITY) salaryWithCoef?.toFloatOrNull() else salary?.toFloatOrNull()
}
