/*
 * Holds the agency and property details for display, each id kept beside its name; the private ids
 * stay hidden from callers yet still take part in the generated equals, hashCode and copy.
 */
package com.quararo.ticketsries.data.remuneration.agency

data class AgencyUi(
    private val idAgency: Long?,
    val nameAgency: String?,

    val price: String?,

    val idCity: Long?,
    val nameCity: String?,

    private val idDistrict: Long?,
    val nameDistrict: String?,

    private val idStreet: Long?,
    val nameStreet: String?,

    val houseNumber: String?,
    val storeys: String?,
    val roomsCount: String?,
    val area: String?,
    val plotArea: String?,

    private val idSeries: Long?,
    val nameSeries: String?,

    val fullName: String?,
    val buyerPhone: String?,
    val flatNumber: String?,
    val floor: String?,
)
