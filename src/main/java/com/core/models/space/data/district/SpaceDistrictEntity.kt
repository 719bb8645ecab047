package com.core.models.space.data.district

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class SpaceDistrictEntity(
    var id: Long = 0,
    val name: String? = null
)
