package com.core.models.data.objectsAdvancedSources

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * With assignable ids, putting an entity whose id already exists replaces that record.
 */
@Entity
data class AdvancedSourcesEntity(
    @Id(assignable = true) var id: Long = 0L,
    val name: String?
) {
    fun toDomain() = AdvancedSources(
        id = id,
        name = name
    )
}
