/*
 * Domain street that copies its fields into a StreetParcelable, or into a StreetEntity that stores
 * the type as its key.
 */
package com.veltario.models.data.address.street

class Street(
        val id: Long,
        val title: String,
        val cityName: String?,
        val streetType: StreetType
) {
    fun toParcelable() = StreetParcelable(id, title, cityName, streetType)
    fun toDb() = StreetEntity(id, title, cityName, streetType.key)
}
