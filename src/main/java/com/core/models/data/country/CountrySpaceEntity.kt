package com.core.models.data.country

import com.core.stuffs.string.empty

import io.objectbox.annotation.Entity

/**
 * The default values give ObjectBox a no-argument constructor. An id of 0 means the object is not
 * stored yet.
 */
@Entity
class CountrySpaceEntity(
    var id: Long = 0,
    val idFromCatalog: Long? = null,
    val name: String = String.empty(),
    val countryIsoCode: String? = null,
) {

    /**
     * All four fields map one to one, so a round trip through toDb returns an equal CountrySpace.
     */
    fun toDomain() = CountrySpace(
        id = id,
        idFromCatalog = idFromCatalog,
        name = name,
        countryIsoCode = countryIsoCode,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountrySpaceEntity) return false

        if (id != other.id) return false
        if (idFromCatalog != other.idFromCatalog) return false
        if (name != other.name) return false
        if (countryIsoCode != other.countryIsoCode) return false

        return true
    }

    /**
     * The nullable fields hash to 0 when null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idFromCatalog.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + countryIsoCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountrySpaceEntity(id=$id, idFromCatalog=$idFromCatalog, name=$name, countryIsoCode=$countryIsoCode)"
    }
}
