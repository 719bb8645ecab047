package com.core.models.data.estate.objectadditionalblock

import io.objectbox.annotation.Entity

/**
 * id is a mutable var defaulting to 0 so the store can write it back.
 */
@Entity
class ObjectAdditionalBlockEntity internal constructor(
    var id: Long = 0,
    val active: String,
    val cityId: Long,
    val classes: String,
    val action: String,
    val accessRole: String,
    val blocks: String,
) {
    /**
     * Maps every column back, including the stored id.
     */
    fun toDomain() = ObjectAdditionalBlock(
        id = id,
        active = active,
        cityId = cityId,
        classes = classes,
        action = action,
        accessRole = accessRole,
        blocks = blocks,
    )
}
