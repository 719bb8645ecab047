package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.google.gson.annotations.SerializedName

class LawyerOnlineContractResponse(
    @SerializedName("isRealtorTicket") private val isRealtorTicket: Boolean,
    @SerializedName("clients") private val clients: LawyerOnlineContractClientsResponse,
    @SerializedName("onlineContractInfo") private val onlineContractInfo: OnlineContractInfoResponse
) {

    /**
     * If the seller or buyer list is missing, orEmpty turns it into an empty list, so the domain
     * object never holds null participant lists.
     */
    fun toDomain() = LawyerOnlineContract(
        onlineContractInfo = onlineContractInfo.toDomain(isRealtorTicket),
        sellers = clients.getSellers().orEmpty().map(LawyerOnlineContractParticipantsResponse::toDomain),
        buyers = clients.getBuyers().orEmpty().map(LawyerOnlineContractParticipantsResponse::toDomain)
    )

}
