/*
 * Domain source option that converts to a database entity with the same id and title.
 */
package com.veltario.models.data.ticket.advancedsource

data class AdvancedSource(
    val id: Long,
    val title: String
) {
    fun toDb() = AdvancedSourceEntity(
        id, title
    )
}
