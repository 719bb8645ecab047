/*
 * Carries address filter choices for a request body, which Gson serializes under the annotated
 * keys. All fields are private, so outside code can only ask whether the request is empty.
 */
package com.core.models.space.data.address

import com.google.gson.annotations.SerializedName

data class AddressRequest(
    @SerializedName("cities")
    private val cities: List<Long>? = null,

    @SerializedName("directions")
    private val directions: List<Long>? = null,

    @SerializedName("streets")
    private val streets: List<Long>? = null,

    @SerializedName("cityDistricts")
    private val cityDistricts: List<Long>? = null,

    @SerializedName("districts")
    private val districts: List<Long>? = null,

    @SerializedName("microdistricts")
    private val microDistricts: List<Long>? = null,

    @SerializedName("quarters")
    private val quarters: List<Long>? = null,

    @SerializedName("complexes")
    private val complexes: List<Long>? = null,

    @SerializedName("house")
    private val houseNumber: String? = null,

    @SerializedName("block")
    private val block: String? = null,
) {

    /**
     * True only when every list and both strings are null or empty. For example,
     * AddressRequest(houseNumber = "") counts as empty, while a single city id makes it false.
     */
    fun isNullOrEmpty() = cities.isNullOrEmpty()
            && directions.isNullOrEmpty()
            && streets.isNullOrEmpty()
            && cityDistricts.isNullOrEmpty()
            && districts.isNullOrEmpty()
            && microDistricts.isNullOrEmpty()
            && quarters.isNullOrEmpty()
            && complexes.isNullOrEmpty()
            && houseNumber.isNullOrEmpty()
            && block.isNullOrEmpty()

}
