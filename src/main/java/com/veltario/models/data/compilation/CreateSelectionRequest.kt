/*
 * Request body for creating a selection on a ticket from a list of ticket ids and a list of object
 * ids.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Both id lists are nullable, but appendIfExist has no default and must always be given.
 */
data class CreateSelectionRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("selectionsTickets") private val selectionsTickets: List<Long>?,
    @SerializedName("selectionsObjects") private val selectionsObjects: List<Long>?,
    @SerializedName("appendIfExist") private val appendIfExist: Boolean
) : SpaceRequestBody()
