package com.core.models.space.data.street

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class SpaceStreetEntity(
    var id: Long = 0,
    val name: String? = null
)
