/*
 * Extends SpaceRequestParams with one office id, which Gson writes under the key officeId.
 */
package com.veltario.models.data.ticket.lawyerdocuments

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class LawyerTicketDocumentRequest(
    @SerializedName("officeId")
    private val officeId: Long
) : SpaceRequestParams()
