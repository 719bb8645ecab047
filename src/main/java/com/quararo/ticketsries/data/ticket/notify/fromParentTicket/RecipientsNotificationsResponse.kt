package com.quararo.ticketsries.data.ticket.notify.fromParentTicket

import com.google.gson.annotations.SerializedName

internal class RecipientsNotificationsResponse {

    @SerializedName("auditor")
    private lateinit var auditor: List<StatusTicketResponse>

    @SerializedName("broker")
    private lateinit var broker: List<StatusTicketResponse>

    @SerializedName("lawyer")
    private lateinit var lawyer: List<StatusTicketResponse>

    /**
     * All three keys must hold non-null arrays. Otherwise reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun toDomain() = RecipientsNotifications(
        broker = broker.map { it.toDomain() },
        lawyer = lawyer.map { it.toDomain() },
        auditor = auditor.map { it.toDomain() }
    )
}
