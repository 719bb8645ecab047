package com.quararo.profile.ries.dataspace

import com.google.gson.annotations.SerializedName

internal class SpecialistResponse {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("fullName")
    private lateinit var fullName: String

    @SerializedName("photo")
    private var photo: String? = null

    @SerializedName("position")
    private lateinit var position: String

    @SerializedName("phones")
    private lateinit var phones: List<PhoneResponse>

    fun toDomain() = Specialist(
        id = id,
        fullName = fullName,
        photo = photo,
        position = position,
        phones = phones.map { it.value }
    )

    /**
     * phones are compared as lists of PhoneResponse, so the result depends on PhoneResponse's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialistResponse) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (photo != other.photo) return false
        if (position != other.position) return false
        if (phones != other.phones) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        result = 31 * result + phones.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpecialistResponse(id=$id, fullName=$fullName, photo=$photo, position=$position, phones=$phones)"
    }

}
