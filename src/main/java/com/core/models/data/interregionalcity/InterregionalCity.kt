package com.core.models.data.interregionalcity

/**
 * A city for interregional tickets. A missing name is stored as an empty string.
 */
data class InterregionalCity(
    val id: Long,
    val name: String?
) {
    fun toDb(): InterregionalCityEntity = InterregionalCityEntity(id, name.orEmpty())
}
