package com.core.models.data.objectseries

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class SeriesSelectorEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): SeriesSelector = SeriesSelector(id, name)
}
