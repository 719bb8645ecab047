/*
 * Gson request body that sends a single phone string under the "phone" key.
 */
package com.veltario.models.data.ticket.duplicates

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class DuplicatesTicketRequest(
    @SerializedName("phone") val phone: String
): SpaceRequestBody()
