package com.core.models.space.data.city

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class SpaceCityEntity(
    var id: Long = 0,
    val name: String? = null
)
