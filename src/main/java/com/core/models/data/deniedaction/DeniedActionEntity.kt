package com.core.models.data.deniedaction

import io.objectbox.annotation.Entity

/**
 * Запрещенное действие (бд)
 */
@Entity
data class DeniedActionEntity(var id: Long,
                              val cityId: Long?,
                              val deniedAction: String?){
    /**
     * Reverse of DeniedAction.toDb; the id and nullable fields carry over unchanged.
     */
    fun toDomain(): DeniedAction {
        return DeniedAction(id, cityId, deniedAction)
    }
}
