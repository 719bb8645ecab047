package com.core.models.data.tract

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class TractEntity(
    var id: Long = 0,
    val title: String = ""
) {
    fun toDomain(): Tract = Tract(id, title)
}
