/*
 * Domain model of a denied action; toDb copies id, cityId and deniedAction unchanged into the
 * stored entity.
 */
package com.core.models.data.deniedaction

/**
 * Запрещенное действие
 */
data class DeniedAction(private var id: Long,
                        private val cityId: Long?,
                        val deniedAction: String?){
    fun toDb(): DeniedActionEntity {
        return DeniedActionEntity(id, cityId, deniedAction)
    }
}
