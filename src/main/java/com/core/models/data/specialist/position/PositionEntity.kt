package com.core.models.data.specialist.position

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class PositionEntity(
    var id: Long = 0,
    val name: String? = null
) {
    fun toDomain(): Position = Position(id, name)
}
