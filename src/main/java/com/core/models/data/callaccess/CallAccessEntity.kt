package com.core.models.data.callaccess

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class CallAccessEntity(
    @Id
    var id: Long = 0,
    val cityId: Long,
    val dealType: String,
    val estateClass: String
) {

    /**
     * The entity has no active flag, so isActive takes its default of true.
     */
    fun toDomain(): CallAccess = CallAccess(id, cityId, dealType, estateClass)
}
