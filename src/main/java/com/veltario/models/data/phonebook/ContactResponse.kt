package com.veltario.models.data.phonebook

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

class ContactResponse {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("fullName")
    private lateinit var fullName: String

    @SerializedName("agency")
    private var agency: String? = null

    @SerializedName("position")
    private var position: String? = null

    @SerializedName("type")
    private lateinit var type: String

    @SerializedName("cityName")
    private var cityName: String? = null

    @SerializedName("photo")
    private var photo: String? = null

    @SerializedName("isFavorite")
    private var isFavorite: Boolean? = null

    /**
     * A missing cityName becomes String.empty() and a missing isFavorite becomes false. type goes
     * through ContactType.get, so an unknown string maps to USER.
     */
    fun toDomain(): Contact {
        return Contact(
            id = id,
            fullName = fullName,
            agency = agency,
            position = position,
            type = ContactType.get(type),
            cityName = cityName ?: String.empty(),
            photo = photo,
            isFavorite = isFavorite ?: false
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactResponse) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (agency != other.agency) return false
        if (position != other.position) return false
        if (type != other.type) return false
        if (cityName != other.cityName) return false
        if (photo != other.photo) return false
        if (isFavorite != other.isFavorite) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash, where each null field contributes 0. This keeps it
        // consistent with equals, which treats two nulls as equal.
        var result = id.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactResponse(id=$id, fullName=$fullName, agency=$agency, position=$position, type=$type, " +
                "cityName=$cityName, photo=$photo, isFavorite=$isFavorite)"
    }
}
