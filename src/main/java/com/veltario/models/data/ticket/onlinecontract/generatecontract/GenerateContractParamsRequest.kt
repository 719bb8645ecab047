/*
 * Request parameters naming the ticket and the template that a contract is generated for, sent as
 * ticketId and templateId.
 */
package com.veltario.models.data.ticket.onlinecontract.generatecontract

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class GenerateContractParamsRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,

    @SerializedName("templateId")
    private val templateId: Long
) : SpaceRequestParams()
