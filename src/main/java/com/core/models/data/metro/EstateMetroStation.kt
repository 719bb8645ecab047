package com.core.models.data.metro

/**
 * Станция метро рядом с объектом.
 *
 * @property name Название станции метро.
 * @property timeToMetro Время до станции метро.
 */
data class EstateMetroStation(
    val name: String,
    val timeToMetro: Int? = null
)
