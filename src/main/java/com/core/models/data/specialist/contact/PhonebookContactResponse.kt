package com.core.models.data.specialist.contact

import com.google.gson.annotations.SerializedName

data class PhonebookContactResponse(
    @field:SerializedName("id")
    private var id: Long = 0,

    @field:SerializedName("type")
    private var type: String,

    @field:SerializedName("fio")
    private var fio: String,

    @field:SerializedName("photo")
    private var photo: String? = null,

    @field:SerializedName("phone")
    private var phone: String,

    @field:SerializedName("position_name")
    private var positionName: String? = null,

    @field:SerializedName("agency_name")
    private var agencyName: String? = null,

    @field:SerializedName("city_name")
    private var cityName: String? = null,
) {
    /**
     * Type.find throws on an unrecognised type key such as "Agent", so one bad entry aborts this
     * call; a missing cityName becomes an empty string, while photo, position and agency names
     * stay nullable.
     */
    fun toDomain(): PhonebookContact {
        return PhonebookContact(
            id = id,
            type = PhonebookContact.Type.find(type),
            fio = fio,
            photo = photo,
            phone = phone,
            positionName = positionName,
            agencyName = agencyName,
            cityName = cityName.orEmpty(),
        )
    }
}
