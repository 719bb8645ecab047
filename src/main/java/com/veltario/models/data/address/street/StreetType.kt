package com.veltario.models.data.address.street

/**
 * key is the value stored in the database and sent by the server. Parcels use the enum name
 * instead.
 */
enum class StreetType(val key: String) {
    STREET("street"),
    CITY_DISTRICT("cityDistrict");

    val isStreet: Boolean
        get() = this == STREET

    val isCityDistrict: Boolean
        get() = this == CITY_DISTRICT

    companion object {
        // Unknown or missing keys fall back to the first type
        operator fun get(key: String?) = values()
                .firstOrNull { it.key == key }
                ?: values().first()
    }
}
