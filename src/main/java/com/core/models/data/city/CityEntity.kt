package com.core.models.data.city

import com.core.models.data.coordinates.LatLng
import com.core.models.data.country.CountryEntity
import com.core.stuffs.string.empty

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne

/**
 * A new entity keeps id 0 until ObjectBox stores it and writes the assigned id back.
 */
@Entity
data class CityEntity(
        var id: Long = 0,
        val title: String = String.empty(),
        val coordinates: LatLng? = null,
        val haveOffice: Boolean = false,
        val haveSite: Boolean = false,
        val isOpeningSoon: Boolean = false
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var country: ToOne<CountryEntity> = ToOne(this, CityEntity_.country)

    /**
     * Country is null when the relation has no target.
     */
    fun toDomain() = City(
            id = id,
            title = title,
            coordinates = coordinates,
            haveOffice = haveOffice,
            haveSite = haveSite,
            isOpeningSoon = isOpeningSoon,
            country = country.target?.toDomain()
    )
}
