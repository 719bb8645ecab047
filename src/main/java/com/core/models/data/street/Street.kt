package com.core.models.data.street

/**
 * A street from the city's catalog.
 */
data class Street(
    val id: Long,
    val title: String
) {
    fun toDb(): StreetEntity = StreetEntity(id, title)
}
