/*
 * Holds a house series and copies it, including a possibly null title, into SeriesSelectorEntity.
 */
package com.veltario.models.data.series

/**
 * Серия дома
 */
data class Series(
    val id: Long,
    val title: String?
) {
    fun toDb() = SeriesSelectorEntity(
        id = id,
        title = title
    )
}
