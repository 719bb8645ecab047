package com.veltario.models.data.ticket.internaltickets.mortgage

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Ипотечная заявка ищется по задаче или по id внутренней заявки; the unused one stays null.
 */
data class MortgageTicketRequest(
    @SerializedName("taskId")
    private val taskId: Long?,
    @SerializedName("internalTicketIds")
    private val internalTicketIds: Long?
) : SpaceRequestParams()
