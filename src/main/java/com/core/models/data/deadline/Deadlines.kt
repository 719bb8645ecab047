/*
 * The deadline list for one city; toDb copies both fields into the ObjectBox entity.
 */
package com.core.models.data.deadline

class Deadlines(
    private val cityId: Long,
    val deadlinesByYear: List<Deadline>
) {
    fun toDb() = DeadlinesEntity(
        cityId = cityId,
        deadlinesByYear = deadlinesByYear
    )
}
