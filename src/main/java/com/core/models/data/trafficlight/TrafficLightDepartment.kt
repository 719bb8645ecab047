/*
 * Departments a traffic light can belong to, each pairing a numeric id with a label resource.
 */
package com.core.models.data.trafficlight

import androidx.annotation.StringRes
import com.core.models.R

enum class TrafficLightDepartment(val id: Int, @StringRes val departmentName: Int) {
    DEPARTMENT_SALE(
        10,
        R.string.shared_department_sale
    ),
    DEPARTMENT_RENT(11, R.string.shared_department_rent)

    ;

    companion object {

        /**
         * A null or unmatched id, such as findById(12), falls back to DEPARTMENT_SALE.
         */
        fun findById(id: Int?) = TrafficLightDepartment.values().find { it.id == id } ?: DEPARTMENT_SALE
    }
}
