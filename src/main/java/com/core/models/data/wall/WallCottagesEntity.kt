package com.core.models.data.wall

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class WallCottagesEntity(
    var id: Long = 0,
    val cityId: Long = 0,
    val wallsIds: IntArray = intArrayOf()
)
