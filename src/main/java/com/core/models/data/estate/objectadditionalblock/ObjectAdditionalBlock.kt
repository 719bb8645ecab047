/*
 * Domain form of an additional object block. toDb copies every field into the ObjectBox entity,
 * and only classes, accessRole and blocks are public.
 */
package com.core.models.data.estate.objectadditionalblock

data class ObjectAdditionalBlock internal constructor(
    private val id: Long,
    private val active: String,
    private val cityId: Long,
    val classes: String,
    private val action: String,
    val accessRole: String,
    val blocks: String,
) {
    fun toDb() = ObjectAdditionalBlockEntity(
        id = id,
        active = active,
        cityId = cityId,
        classes = classes,
        action = action,
        accessRole = accessRole,
        blocks = blocks,
    )
}
