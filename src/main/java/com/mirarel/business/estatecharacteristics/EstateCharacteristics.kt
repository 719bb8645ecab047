/*
 * Holds optional string edits to an estate and turns them into the request shape. Area and
 * description fields are grouped into ObjectInfo and pay into Leases, and each nested part is sent
 * only when it has data.
 */
package com.mirarel.business.estatecharacteristics

import com.mirarel.data.estatecharacteristics.EstateCharacteristicsRequest
import com.mirarel.data.estatecharacteristics.Leases
import com.mirarel.data.estatecharacteristics.ObjectInfo

data class EstateCharacteristics(
    val status: String? = null,
    val suspendReason: String? = null,
    val suspendDate: String? = null,
    val price: String? = null,
    val areaTotal: String? = null,
    val area: String? = null,
    val areaHouse: String? = null,
    val areaLand: String? = null,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val pay: String? = null
) {
    /**
     * Arguments are positional, so their order must follow the EstateCharacteristicsRequest
     * constructor; here suspendDate is passed before suspendReason.
     */
    fun toRequest(): EstateCharacteristicsRequest = EstateCharacteristicsRequest(
        status,
        suspendDate,
        suspendReason,
        price,
        selfNote,
        realtorNote,
        if (areaTotal == null && area == null && areaHouse == null && areaLand == null && description == null) {
            null
        } else {
            // Built when at least one of the five fields is set. For example, areaLand = "600"
            // alone gives an ObjectInfo with areaLand "600" and the other fields null, while all
            // five null sends no ObjectInfo.
            ObjectInfo(
                areaTotal = areaTotal,
                area = area,
                areaHouse = areaHouse,
                areaLand = areaLand,
                notes = description
            )
        },
        if (pay != null) {
            // Leases is created only for a non-null pay; otherwise the request carries null.
            Leases(pay)
        } else {
            null
        }
    )
}
