package com.core.models.data.country

import com.google.gson.annotations.SerializedName

class CountrySpaceResponse(
    @SerializedName("spaceId")
    private val id: Long,
    @SerializedName("idFromCatalog")
    private val idFromCatalog: Long?,
    @SerializedName("name")
    private val name: String,
    @SerializedName("countryIsoCode")
    private val countryIsoCode: String?,
) {

    /**
     * Returns null when the JSON omitted idFromCatalog or set it to null.
     */
    fun getIdFromCatalog() = idFromCatalog

    fun toDomain() = CountrySpace(
        id = id,
        idFromCatalog = idFromCatalog,
        name = name,
        countryIsoCode = countryIsoCode,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountrySpaceResponse) return false

        if (id != other.id) return false
        if (idFromCatalog != other.idFromCatalog) return false
        if (name != other.name) return false
        if (countryIsoCode != other.countryIsoCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idFromCatalog.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + countryIsoCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountrySpaceResponse(id=$id, idFromCatalog=$idFromCatalog, name=$name, countryIsoCode=$countryIsoCode)"
    }

}
