/*
 * Plain value for one plan entry, where floors, deadline and keep may be null.
 */
package com.core.models.space.data.newcomplex

data class GeneralPlan(
    val id: Long,
    val name: String,
    val numFloors: Int?,
    val deadlineYear: Int?,
    val deadlineQuarter: Int?,
    val keep: List<String>?,
)
