/*
 * City result for regional tickets as Gson reads it, converted to OfficeSpace.
 */
package com.veltario.models.data.city

import com.core.stuffs.numbers.orZero
import com.veltario.models.data.offices.OfficeSpace
import com.google.gson.annotations.SerializedName

data class SearchCitiesForRegionalTicketResponse(

    @SerializedName("id")
    private val id: Long?,

    @SerializedName("cityName")
    private val cityName: String?,

    @SerializedName("officeIds")
    private val officeIds: List<Long>
) {

    /**
     * Only the first office id is kept, so an empty officeIds list makes first() throw
     * NoSuchElementException, and a null cityName becomes an empty string.
     */
    fun toDomain(): OfficeSpace {
        return OfficeSpace(
            officeId = officeIds.first(),
            addressName = cityName.orEmpty(),
            cityId = id.orZero()
        )
    }

}
