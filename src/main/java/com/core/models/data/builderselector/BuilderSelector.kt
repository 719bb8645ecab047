package com.core.models.data.builderselector

/**
 * A builder from the catalog.
 */
data class BuilderSelector(
    val id: Long,
    val name: String
) {
    fun toDb(): BuilderSelectorEntity = BuilderSelectorEntity(id, name)
}
