package com.core.models.data.shows

/**
 * A criterion chosen when a show is closed.
 */
data class ShowCloseCriteria(
    val id: Long,
    val name: String,
    val isActive: Boolean
) {
    fun toDb(): ShowCloseCriteriaEntity = ShowCloseCriteriaEntity(id, name, isActive)
}
