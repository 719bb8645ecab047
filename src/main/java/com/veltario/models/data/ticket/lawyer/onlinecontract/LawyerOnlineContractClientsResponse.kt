/*
 * Gson response with nullable buyer and seller participant lists. Each getter returns null when
 * its key was absent from the JSON.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.google.gson.annotations.SerializedName

class LawyerOnlineContractClientsResponse {

    fun getBuyers() = buyers

    @SerializedName("buyers")
    private var buyers: List<LawyerOnlineContractParticipantsResponse>? = null

    fun getSellers() = sellers

    @SerializedName("sellers")
    private var sellers: List<LawyerOnlineContractParticipantsResponse>? = null

}
