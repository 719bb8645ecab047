package com.core.models.data.shows

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class ShowCloseCriteriaEntity(
    var id: Long = 0,
    val name: String = "",
    val isActive: Boolean = false
) {
    fun toDomain(): ShowCloseCriteria = ShowCloseCriteria(id, name, isActive)
}
