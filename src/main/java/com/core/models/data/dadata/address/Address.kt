package com.core.models.data.dadata.address

class Address internal constructor(
    private val city: String?,
    private val streetType: String?,
    private val street: String?,
    private val house: String?,
    private val flat: String?
) {

    val fullRegistrationAddress: String
        get() {

            // Joins the street type, street and house with spaces. An empty join becomes null so
            // the outer filter drops it; street "Main" and house "5" with no type give "Main 5".
            val streetAndHouse = listOf(streetType, street, house)
                .filter { !it.isNullOrEmpty() }
                .joinToString(" ")
                .ifEmpty { null }

            // Joins the parts with commas and skips null or empty ones, so city "X" alone gives
            // "X" and an address with no parts gives "".
            return listOf(city, streetAndHouse, flat)
                .filter { !it.isNullOrEmpty() }
                .joinToString(", ")
        }

    // True only when every one of these fields is empty
    fun haveNullField(): Boolean {
        return city.isNullOrEmpty() && street.isNullOrEmpty() &&
                house.isNullOrEmpty() && flat.isNullOrEmpty()
    }

    /**
     * equals and hashCode cover the same five fields, including streetType, so equal addresses
     * also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (city != other.city) return false
        if (streetType != other.streetType) return false
        if (street != other.street) return false
        if (house != other.house) return false
        if (flat != other.flat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = city?.hashCode() ?: 0
        result = 31 * result + (streetType?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (house?.hashCode() ?: 0)
        result = 31 * result + (flat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Address(city=$city, streetType=$streetType, street=$street, house=$house, flat=$flat)"
    }
}
