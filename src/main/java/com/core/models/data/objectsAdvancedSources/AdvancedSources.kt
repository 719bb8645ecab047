/*
 * Domain value for an advanced source. toDb copies the id and the nullable name into the ObjectBox
 * entity.
 */
package com.core.models.data.objectsAdvancedSources

data class AdvancedSources(
    val id: Long,
    val name: String?
) {
    fun toDb(): AdvancedSourcesEntity {
        return AdvancedSourcesEntity(
            id = id,
            name = name
        )
    }
}
