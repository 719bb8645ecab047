package com.core.models.data.gpselector

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class GpSelectorEntity(
    var id: Long = 0,
    val name: String? = null
) {
    fun toDomain(): GpSelector = GpSelector(id, name)
}
