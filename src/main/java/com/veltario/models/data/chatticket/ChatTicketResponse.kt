package com.veltario.models.data.chatticket

import com.google.gson.annotations.SerializedName

data class ChatTicketResponse(

    @SerializedName("ticket_id")
    private val ticketId: String?,

    @SerializedName("staff_id")
    private val staffId: String,

    @SerializedName("city_id")
    private val cityId: String,

    @SerializedName("type_id")
    private val typeId: String,

    @SerializedName("client_id")
    private val clientId: String?,

    @SerializedName("lk_id")
    private val lkId: String?,

    @SerializedName("sub_tickets")
    private val subTickets: List<ChatSubTicket>?
) {

    data class ChatSubTicket(
        @SerializedName("staff_id")
        val staffId: String
    )

    /**
     * Required ids use toLong and throw NumberFormatException on non-numeric text, while clientId
     * and lkId become null instead.
     */
    fun toDomain(): ChatTicket {
        return ChatTicket(
            staffId = staffId.toLong(),
            cityId = cityId.toLong(),
            clientId = clientId?.toLongOrNull(),
            lkId = lkId?.toLongOrNull(),
            typeId = typeId.toLong(),
            subTicketsStaffIds = subTickets?.mapNotNull {
                // Sub-tickets whose staff id fails to parse are dropped, and a missing list yields
                // an empty one.
                it.staffId.toLongOrNull()
            } ?: emptyList()
        )
    }

}
