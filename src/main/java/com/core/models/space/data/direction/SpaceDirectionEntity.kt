package com.core.models.space.data.direction

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class SpaceDirectionEntity(
    var id: Long = 0,
    val title: String? = null
)
