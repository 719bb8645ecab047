package com.core.models.data.relatedcities

import io.objectbox.annotation.Entity

/**
 * All parameters have defaults, which gives the entity a no-argument constructor.
 */
@Entity
data class RelatedCitiesSpaceEntity(
    var id: Long = 0,
    val riesId: Long = 0
) {
    fun toDomain() = RelatedCitiesSpace(id, riesId)
}
