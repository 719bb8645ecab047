package com.veltario.models.data.addresses

import com.core.models.data.coordinates.LatLng

class AddressByOffice(
    val id: Long,
    val value: String,
    val valueToStreet: String?,
    val house: String?,
    val flat: String?,
    val land: String?,
    val coordinates: LatLng?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressByOffice) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (valueToStreet != other.valueToStreet) return false
        if (house != other.house) return false
        if (flat != other.flat) return false
        if (land != other.land) return false
        if (coordinates != other.coordinates) return false

        return true
    }

    /**
     * Folds in each property with the multiplier 31, and a null optional part adds 0, so objects
     * that equals treats as equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (valueToStreet?.hashCode() ?: 0)
        result = 31 * result + (house?.hashCode() ?: 0)
        result = 31 * result + (flat?.hashCode() ?: 0)
        result = 31 * result + (land?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressByOffice(id=$id, value=$value, valueToStreet=$valueToStreet, house=$house, flat=$flat, land=$land, coordinates=$coordinates)"
    }
}
