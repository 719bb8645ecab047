package com.core.models.data.developercompany

import com.google.gson.annotations.SerializedName

class DeveloperCompanyResponse {

    @SerializedName("id")
    private var id = 0L
    /**
     * lateinit plus Gson reflection means name stays uninitialized when the JSON lacks it.
     */
    @SerializedName("name")
    private lateinit var name: String
    @SerializedName("address")
    private var address: String? = null

    /**
     * Reading the uninitialized name throws here, and in equals, hashCode and toString, when the
     * JSON had no name.
     */
    fun toDomain() = DeveloperCompany(
            id = id,
            name = name,
            address = address
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeveloperCompanyResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeveloperCompanyResponse(id=$id, name=$name, address=$address)"
    }
}
