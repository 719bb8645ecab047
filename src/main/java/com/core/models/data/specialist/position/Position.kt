/*
 * Converts a staff position to its entity; a null name stays null.
 */
package com.core.models.data.specialist.position

/**
 * A staff position.
 */
data class Position(
    val id: Long,
    val name: String?
) {
    fun toDb(): PositionEntity = PositionEntity(id, name)
}
