/*
 * toDb copies id and name unchanged into an AgencyEntity.
 */
package com.veltario.models.data.agencies

/**
 * Агентство недвижимости
 */
data class Agency(
    val id: Long,
    val name: String
) {
    fun toDb() = AgencyEntity(
        id = id,
        name = name
    )
}
