/*
 * Domain pair of related-city ids that converts itself to its ObjectBox entity.
 */
package com.core.models.data.relatedcities

data class RelatedCitiesSpace(
    val id: Long,
    private val riesId: Long
) {
    fun toDb() = RelatedCitiesSpaceEntity(id, riesId)
}
