package com.core.models.data.deadline

import io.objectbox.annotation.Entity

/**
 * Because every parameter has a default, a no-argument constructor exists for ObjectBox.
 */
@Entity()
data class DeadlinesEntity(
    var cityId: Long = 0L,
    val deadlinesByYear: List<Deadline> = emptyList()
) {
    fun toDomain() = Deadlines(
        cityId = cityId,
        deadlinesByYear = deadlinesByYear
    )

}
