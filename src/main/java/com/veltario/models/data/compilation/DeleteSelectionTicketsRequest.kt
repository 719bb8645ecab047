/*
 * Body carrying ticket ids for deletion; the objectsTypes property is serialized under the
 * ticketIds key.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class DeleteSelectionTicketsRequest(
    @SerializedName("ticketIds")
    private val objectsTypes: List<Long>
) : SpaceRequestBody()
