/*
 * Domain selector whose toDb copies id and name into an ObjectBox entity.
 */
package com.core.models.data.gpselector

data class GpSelector(
    val id: Long,
    val name: String?
) {
    fun toDb(): GpSelectorEntity = GpSelectorEntity(id, name)
}
