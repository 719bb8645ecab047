/*
 * Gson request parameters that ask for one juristic task by its id, extending SpaceRequestParams.
 */
package com.veltario.models.data.internaltickets.juristic

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class InternalJuristicTaskRequest(
    @SerializedName("juristicTicketId")
    private val juristicTicketId:Long
) : SpaceRequestParams()
