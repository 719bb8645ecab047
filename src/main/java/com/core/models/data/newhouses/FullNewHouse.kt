/*
 * Domain model of one house in a complex; getDeadline turns its readiness flag and deadline
 * quarter and year into display text through ResourceManager.
 */
package com.core.models.data.newhouses

import com.core.models.R as coreModelsR
import com.core.stuffs.resources.ResourceManager

class FullNewHouse(
    val newHouseId: Long,
    private val newComplexId: Long,
    val wallName: String?,
    val newHouseName: String,
    private val isReady: Boolean,
    private val deadlineQuarter: Int?,
    private val deadlineYear: Int?
) {

    fun getDeadline(resourceManager: ResourceManager): String? {
        // Readiness wins over the deadline. For example, quarter 3 with a set year gives
        // shared_deadline formatted with 3 and then the year, while a missing quarter or year
        // gives null.
        return when {
            isReady ->
                resourceManager.getString(coreModelsR.string.shared_house_is_ready)
            deadlineYear != null && deadlineQuarter != null ->
                resourceManager.getString(
                    coreModelsR.string.shared_deadline,
                    deadlineQuarter,
                    deadlineYear
                )
            else -> null
        }
    }
}
