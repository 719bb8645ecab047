package com.veltario.models.data.screenaction

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ScreenActionEntity(
    @Id
    var id: Long = 0L,
    val screenKey: String,
    val actionKey: String,
    val count: Long = 0
) {
    /**
     * Drops id and screenKey, so only actionKey and count reach ScreenAction.
     */
    fun toDomain() =
        ScreenAction(
            typeKey = actionKey,
            count = count
        )
}
