package com.core.models.data.objectseries

/**
 * A house series from the catalog.
 */
data class SeriesSelector(
    val id: Long,
    val name: String
) {
    fun toDb(): SeriesSelectorEntity = SeriesSelectorEntity(id, name)
}
