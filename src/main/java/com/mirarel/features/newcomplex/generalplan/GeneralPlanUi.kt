package com.mirarel.features.newcomplex.generalplan

import com.core.models.space.data.newcomplex.GeneralPlan
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R

/**
 * One general plan (building) of a new complex on its card: its name and the header/value rows of
 * its expandable table.
 */
data class GeneralPlanUi(
    val name: String,
    val characteristics: List<Pair<String, String>>
)

/**
 * Rows only for what the plan has: floors, deadline (quarter and year) and key handover.
 */
fun GeneralPlan.toUi(resourceManager: ResourceManager) = GeneralPlanUi(
    name = name,
    characteristics = listOfNotNull(
        numFloors?.let { resourceManager.getString(R.string.new_complex_general_plan_floors) to it.toString() },
        deadlineYear?.let { year ->
            resourceManager.getString(R.string.shared_deadline_simple) to
                    listOfNotNull(deadlineQuarter?.let { resourceManager.getString(R.string.shared_quarter, it) }, year)
                        .joinToString(" ")
        },
        keep?.takeIf { it.isNotEmpty() }?.let {
            resourceManager.getString(R.string.new_complex_general_plan_keep) to it.joinToString(", ")
        }
    )
)
