/*
 * Holds one selectable series by id and title; toDb copies both fields into a
 * SeriesSelectorEntity.
 */
package com.veltario.models.data.objectseries

data class SeriesSelector(
    val id: Long,
    val title: String
) {

    fun toDb(): SeriesSelectorEntity {
        return SeriesSelectorEntity(
            id = id,
            title = title
        )
    }
}
