/*
 * Request parameters carrying one target field id under the Gson key targetField.
 */
package com.veltario.models.data.ticket.demands

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class TicketDemandFieldsRequest(
    @SerializedName("targetField") private val targetField: Long
) : SpaceRequestParams()
