package com.core.models.data.street

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class StreetEntity(
    var id: Long = 0,
    val title: String = ""
) {
    fun toDomain(): Street = Street(id, title)
}
