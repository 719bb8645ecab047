package com.core.models.data.dadata.address

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private fields through the serialized names, and absent keys stay null.
 */
class AddressResponse {
    @SerializedName("city")
    private var city: String? = null

    @SerializedName("street_type")
    private var streetType: String? = null

    @SerializedName("street")
    private var street: String? = null

    @SerializedName("house")
    private var house: String? = null

    @SerializedName("flat")
    private var flat: String? = null

    fun toDomain(): Address {
        return Address(
            city = city,
            streetType = streetType,
            street = street,
            house = house,
            flat = flat
        )
    }
}
