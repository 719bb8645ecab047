/*
 * Describes an address search within one office and converts it, through toRequest, into the
 * request body. Boundary lists address levels from country down to house.
 */
package com.veltario.models.data.addresses

import com.core.stuffs.numbers.isNotNullOrEmpty

data class AddressFilter(
    private val officeId: Long,
    val value: String?,
    val valueHouse: String? = null,
    val valueFlat: String? = null,
    val valueLand: String? = null,
    private val ignoreBase: Boolean = false,
    private val fromBound: Boundary? = Boundary.CITY,
    private val toBound: Boundary? = null
) {

    /**
     * Copies the filter field by field. value is kept only when isNotNullOrEmpty holds and is
     * otherwise null, and each Boundary becomes its string, or null when unset.
     */
    fun toRequest(): AddressesByOfficeRequest {
        return AddressesByOfficeRequest(
            officeId = officeId,
            ignoreBase = ignoreBase,
            value = if (value.isNotNullOrEmpty()) value else null,
            valueHouse = valueHouse,
            valueFlat = valueFlat,
            valueLand = valueLand,
            fromBound = fromBound?.value,
            toBound = toBound?.value
        )
    }

    enum class Boundary constructor(val value: String) {
        COUNTRY("country"),
        REGION("region"),
        AREA("area"),
        CITY("city"),
        SETTLEMENT("settlement"),
        STREET("street"),
        HOUSE("house")
    }
}
