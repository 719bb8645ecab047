package com.core.models.data.wall

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class WallEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): Wall = Wall(id, name)
}
