/*
 * Request body extending SpaceRequestBody, which Gson serializes with the ticket objects filter
 * under the JSON key "filter".
 */
package com.quararo.objects.space.cottagevillage

import com.core.models.data.network.space.SpaceRequestBody
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.google.gson.annotations.SerializedName

class CottageVillageCoordinatesRequest(
    @SerializedName("filter") private val filter: TicketObjectsFilterRequest
) : SpaceRequestBody() {
}
