package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

import com.google.gson.annotations.SerializedName

class DuplicateAddressResponse {

    /**
     * Gson fills these private vars from the JSON keys named in the annotations, and a field whose
     * key is absent keeps its null default.
     */
    @SerializedName("id")
    private var addressId: Long? = null

    @SerializedName("streetName")
    private var street: String? = null

    @SerializedName("house")
    private var house: String? = null

    @SerializedName("land")
    private var land: String? = null

    /**
     * No fallbacks are applied here, so a missing street or house reaches the domain model as
     * null.
     */
    fun toDomain() = DuplicateAddress(addressId, street, house, land)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicateAddressResponse) return false

        if (addressId != other.addressId) return false
        if (street != other.street) return false
        if (house != other.house) return false
        if (land != other.land) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addressId?.hashCode() ?: 0
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (house?.hashCode() ?: 0)
        result = 31 * result + (land?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DuplicateAddressResponse(addressId=$addressId, street=$street, house=$house, land=$land)"
    }

}
