package com.core.models.mnemonics.trafficlight

import com.core.models.R
import com.core.models.data.trafficlight.TrafficLightDepartment
import com.core.models.data.trafficlight.TrafficLightType
import com.core.models.mnemonics.Mnemonic

/**
 * Which realtors a traffic light lists: a department (by its ids) and whether only its beginners.
 */
enum class TrafficLightCategory(
    override val key: String,
    override val stringRes: Int,
    val departmentId: List<Int>,
    private val isNew: Boolean
) : Mnemonic {
    DEPARTMENT_BUY("department_sale", R.string.shared_department_sale, listOf(TrafficLightDepartment.DEPARTMENT_SALE.id), false),
    DEPARTMENT_RENT("department_rent", R.string.shared_department_rent, listOf(TrafficLightDepartment.DEPARTMENT_RENT.id), false),
    SALES_BEGINNERS("sales_beginners", R.string.shared_sales_department_beginners, listOf(TrafficLightDepartment.DEPARTMENT_SALE.id), true),
    RENTAL_BEGINNERS("rental_beginners", R.string.shared_rental_department_beginners, listOf(TrafficLightDepartment.DEPARTMENT_RENT.id), true);

    /**
     * The "new" filter value: "1" for beginners only, "0" otherwise.
     */
    fun isNewAsString(): String = if (isNew) "1" else "0"

    companion object {
        /**
         * Productivity is split by department; the other types only tell beginners apart.
         */
        fun getList(type: TrafficLightType): List<TrafficLightCategory> =
            if (type == TrafficLightType.PRODUCTIVITY) values().toList()
            else listOf(DEPARTMENT_BUY, SALES_BEGINNERS)
    }
}
