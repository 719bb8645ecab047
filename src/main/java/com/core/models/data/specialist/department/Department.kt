package com.core.models.data.specialist.department

/**
 * A department of the agency.
 */
data class Department(
    val id: Long,
    val name: String?
) {
    fun toDb(): DepartmentEntity = DepartmentEntity(id, name.orEmpty())
}
