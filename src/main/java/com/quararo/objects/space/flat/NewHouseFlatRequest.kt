/*
 * Builds the JSON body for the new-building flat list request. The companion's create turns a
 * FlatListFilter into the wire filter. The repository sends that filter alone for a count, or
 * wraps it here with limit, offset and orders for a page.
 */
package com.quararo.objects.space.flat

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.common.order.OrderRequest
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.models.space.data.objects.filter.toPriceRequest
import com.core.models.space.data.objects.filter.toRequest
import com.core.models.space.mnemonics.toRequest
import com.veltario.models.data.newcomplex.flat.DeadlineResponse
import com.google.gson.annotations.SerializedName

data class NewHouseFlatRequest(
    @SerializedName("filter")
    private val filter: NewHouseFlatFilter,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
    @SerializedName("orders")
    private val orders: List<OrderRequest>?,
) : SpaceRequestBody() {
    companion object {
        fun create(filter: FlatListFilter): NewHouseFlatFilter {
            val deadlines = mutableListOf<DeadlineResponse>()
            val housingComplexIds = filter.newComplexIds
            val newHouseIds = filter.newHouses

            // Rooms stay null when no room filter is set; isStudio is passed into the room request
            // conversion.
            val numRooms = filter.numRooms?.toRequest(filter.isStudio)

            val flatIds = filter.flatIds

            val price = filter.price.toPriceRequest(filter.currencyId)

            val square = filter.square.toRequest()

            val floor = filter.floor.toRequest()

            // The two floor flags and the readiness flag are sent only as true. False and null
            // both become null, so false is never sent as a value.
            val notFirstFloor = if (filter.notFirstFloor == true) {
                true
            } else {
                null
            }

            val notLastFloor = if (filter.notLastFloor == true) {
                true
            } else {
                null
            }

            val isReadyFlow = if (filter.ready == true) {
                true
            } else {
                null
            }

            val repairs = filter.repairs?.toRequest()

            // Each deadline is flattened into one entry per quarter: a year Y with quarters 1 and
            // 3 gives (Y, 1) and (Y, 3).
            filter.deadlines?.forEach { deadline ->
                deadline.quarters.map { quarter ->
                    deadlines.add(DeadlineResponse(deadline.year, quarter.toInt()))
                }
            }

            // An empty deadline list is sent as null, like the other unset fields.
            return NewHouseFlatFilter(
                complexId = housingComplexIds,
                houseId = newHouseIds,
                roomsFilter = numRooms,
                objectsIds = flatIds,
                price = price,
                square = square,
                floor = floor,
                flatsNotFirstFloor = notFirstFloor,
                flatsNotLastFloor = notLastFloor,
                ready = isReadyFlow,
                flatsKeep = repairs,
                deadline = if (deadlines.isNotEmpty()) deadlines else null,
                getAllFlats = filter.isAllFlats
            )
        }
    }
}
