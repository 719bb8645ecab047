/*
 * Parameters for the recommended-realtor request, serialized by Gson under the keys shown. They
 * extend SpaceRequestParams.
 */
package com.veltario.models.data.ticket.regionalRelation.realtor

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class RecommendedRealtorRequest(
    @SerializedName("ticketTypeId")
    private val ticketTypeId: Long,
    @SerializedName("officeId")
    private val officeId: Long,
    @SerializedName("objectTypeId")
    private val estateTypeId: Long?,
    @SerializedName("isNewBuilding")
    private val isNewBuilding: Boolean
) : SpaceRequestParams()
