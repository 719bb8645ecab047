/*
 * toDb copies id and title into DeveloperEntity, which keeps the server id as its key.
 */
package com.veltario.models.data.newcomplex.builder.selector

/**
 * Застройщик для селектора
 */
data class Developer(
    val id: Long,
    val title: String
) {
    fun toDb() = DeveloperEntity(
        id = id,
        title = title
    )
}
