/*
 * Request body with office id and ticket type id; the latter goes under the literal dotted key
 * tickets.typeId.
 */
package com.veltario.models.data.ticket.demands

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class TicketDemandFieldsRequestParams(
    @SerializedName("tickets.typeId") private val ticketsTypeId: Long,
    @SerializedName("officeId") private val officeId: Long
) : SpaceRequestBody()
