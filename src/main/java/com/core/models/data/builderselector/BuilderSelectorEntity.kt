package com.core.models.data.builderselector

import io.objectbox.annotation.Entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity
class BuilderSelectorEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): BuilderSelector = BuilderSelector(id, name)
}
