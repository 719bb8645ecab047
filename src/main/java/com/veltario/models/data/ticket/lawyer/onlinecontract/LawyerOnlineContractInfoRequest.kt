/*
 * Gson request body that sends the selected participant ids along with the online template id, an
 * optional online contract id, the ticket and document ids, and a realtor-ticket flag.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.google.gson.annotations.SerializedName

class LawyerOnlineContractInfoRequest(
    @SerializedName("ids")
    private val ids: List<Long>,

    @SerializedName("onlineTemplateId")
    private val onlineTemplateId: Long,

    @SerializedName("onlineContractId")
    private val onlineContractId: Long?,

    @SerializedName("urTicketId")
    private val urTicketId: Long,

    @SerializedName("urDocId")
    private val urDocId: Long,

    @SerializedName("isRealtorTicket")
    private val isRealtorTicket: Boolean
)
