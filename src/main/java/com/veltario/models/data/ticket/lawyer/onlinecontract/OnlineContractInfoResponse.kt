package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.google.gson.annotations.SerializedName

class OnlineContractInfoResponse(
    @SerializedName("docId") private val docId: Long,
    @SerializedName("urTicketId") private val urTicketId: Long,
    @SerializedName("state") private val state: Long,
    @SerializedName("onlineTemplateId") private val onlineTemplateId: Long,
    @SerializedName("onlineContractId") private val onlineContractId: Long?
) {

    /**
     * isRealtorTicket is not part of this JSON block, so the caller must supply it;
     * LawyerOnlineContractResponse passes its own top-level flag. onlineContractId is the only
     * nullable field and is passed through as it is.
     */
    fun toDomain(isRealtorTicket: Boolean) = OnlineContractInfo(
        isRealtorTicket = isRealtorTicket,
        docId = docId,
        urTicketId = urTicketId,
        state = state,
        onlineTemplateId = onlineTemplateId,
        onlineContractId = onlineContractId
    )

}
