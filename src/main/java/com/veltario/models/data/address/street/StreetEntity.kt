package com.veltario.models.data.address.street

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox needs a mutable id, and 0 marks an entity not yet stored.
 */
@Entity
data class StreetEntity(
        @Id
        var id: Long = 0,
        val title: String,
        val cityName: String?,
        val streetType: String
) {
    /**
     * An unknown stored key falls back to STREET.
     */
    fun toDomain() = Street(id, title, cityName, StreetType[streetType])
}
