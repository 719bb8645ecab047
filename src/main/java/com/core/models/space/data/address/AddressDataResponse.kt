/*
 * Holds address filter values read from JSON by Gson under the annotated keys. The setters are
 * private, so the values are set only by deserialization or from inside the class. Equality,
 * hashing and the text form are written by hand over all nine fields.
 */
package com.core.models.space.data.address

import com.google.gson.annotations.SerializedName

class AddressDataResponse {

    @SerializedName("directions")
    var directions: List<Long>? = null
        private set

    @SerializedName("cities")
    var localities: List<Long>? = null
        private set

    @SerializedName("districts")
    var districtIds: List<Long>? = null
        private set

    @SerializedName("cityDistricts")
    var cityDistrictsIds: List<Long>? = null
        private set

    @SerializedName("microdistricts")
    var microDistricts: List<Long>? = null
        private set

    @SerializedName("quarters")
    var quarters: List<Long>? = null
        private set

    @SerializedName("complexes")
    var complexes: List<Long>? = null
        private set

    @SerializedName("streets")
    var streetsIds: List<Long>? = null
        private set

    @SerializedName("house")
    var houseNumber: String? = null
        private set

    /**
     * Two instances are equal only when all nine fields match. Lists compare element by element in
     * order, so [1, 2] and [2, 1] differ, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is AddressDataResponse -> return false

            directions != other.directions -> return false
            localities != other.localities -> return false
            districtIds != other.districtIds -> return false
            cityDistrictsIds != other.cityDistrictsIds -> return false
            microDistricts != other.microDistricts -> return false
            quarters != other.quarters -> return false
            complexes != other.complexes -> return false
            streetsIds != other.streetsIds -> return false
            houseNumber != other.houseNumber -> return false
        }
        return true
    }

    /**
     * Combines the same nine fields that `equals` checks, with null counted as 0, so equal objects
     * always hash the same. Example: with only directions = [5] set, the list hash is 36, which is
     * then multiplied by 31 eight times with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = directions?.hashCode() ?: 0
        result = 31 * result + (localities?.hashCode() ?: 0)
        result = 31 * result + (districtIds?.hashCode() ?: 0)
        result = 31 * result + (cityDistrictsIds?.hashCode() ?: 0)
        result = 31 * result + (microDistricts?.hashCode() ?: 0)
        result = 31 * result + (quarters?.hashCode() ?: 0)
        result = 31 * result + (complexes?.hashCode() ?: 0)
        result = 31 * result + (streetsIds?.hashCode() ?: 0)
        result = 31 * result + (houseNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields print under their property names, so the "cities" key appears as localities and
     * "streets" as streetsIds.
     */
    override fun toString(): String = buildString {
        append("AddressDataResponse(")
        append("directions=$directions, ")
        append("localities=$localities, ")
        append("districtIds=$districtIds, ")
        append("cityDistrictsIds=$cityDistrictsIds, ")
        append("microDistricts=$microDistricts, ")
        append("quarters=$quarters, ")
        append("complexes=$complexes, ")
        append("streetsIds=$streetsIds, ")
        append("houseNumber=$houseNumber")
        append(")")
    }


}
