/*
 * Filter body for requesting template fields, where each of the four id lists is optional.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * A request built with no arguments carries no filters, because every list defaults to null.
 */
data class TemplatesFieldsRequest(
    @SerializedName("objectClasses") private val objectClasses: List<Long>? = null,
    @SerializedName("officesIds") private val officesIds: List<Long>? = null,
    @SerializedName("ticketTypes") private val ticketTypes: List<Long>? = null,
    @SerializedName("objectsTypes") private val objectsTypes: List<Long>? = null
) : SpaceRequestBody()
