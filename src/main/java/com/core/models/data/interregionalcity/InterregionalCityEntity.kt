/*
 * Stores an InterregionalCity; a null name saved through toDb reads back as empty.
 */
package com.core.models.data.interregionalcity

import io.objectbox.annotation.Entity

@Entity
class InterregionalCityEntity(
    var id: Long = 0,
    val name: String = ""
) {
    fun toDomain(): InterregionalCity = InterregionalCity(id, name)
}
