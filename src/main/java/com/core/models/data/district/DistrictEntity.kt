package com.core.models.data.district

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class DistrictEntity(
    var id: Long = 0,
    val title: String = ""
) {
    fun toDomain(): District = District(id, title)
}
