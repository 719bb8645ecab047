package com.core.models.data.wall

/**
 * A wall material from the catalog.
 */
data class Wall(
    val id: Long,
    val name: String
) {
    fun toDb(): WallEntity = WallEntity(id, name)
}
