package com.veltario.models.data.walls

/**
 * Материал стен
 */
data class Wall(
    val id: Long,
    val title: String
) {
    /**
     * Возвращает entity для локальной БД
     */
    fun toCommerceCottagesDb() = WallCommerceCottagesEntity(
        id = id,
        title = title
    )
}
