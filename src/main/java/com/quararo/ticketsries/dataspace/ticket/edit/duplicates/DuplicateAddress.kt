/*
 * Holds the address of a duplicate and compares by value across all four fields, the two private
 * ones included, so instances with the same id, street, house and land are equal and hash alike.
 */
package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

/**
 * Данные об адресе дубля.
 */
class DuplicateAddress(
    private val addressId: Long?,
    val street: String?,
    val house: String?,
    private val land: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicateAddress) return false

        // Nullable fields compare with Kotlin's null-aware !=, so two null ids count as equal.
        if (addressId != other.addressId) return false
        if (street != other.street) return false
        if (house != other.house) return false
        return land == other.land
    }

    override fun hashCode(): Int {
        var result = addressId?.hashCode() ?: 0
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (house?.hashCode() ?: 0)
        result = 31 * result + (land?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DuplicateAddress(addressId=$addressId, street=$street, house=$house, land=$land)"
    }
}
