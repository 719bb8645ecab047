package com.core.models.data.city

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class SearchCitySpaceEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): SearchCitySpace = SearchCitySpace(id, name)
}
