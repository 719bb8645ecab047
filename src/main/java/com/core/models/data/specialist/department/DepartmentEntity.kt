/*
 * Stores a Department; a null name saved through toDb comes back empty.
 */
package com.core.models.data.specialist.department

import io.objectbox.annotation.Entity

@Entity
class DepartmentEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): Department = Department(id, name)
}
