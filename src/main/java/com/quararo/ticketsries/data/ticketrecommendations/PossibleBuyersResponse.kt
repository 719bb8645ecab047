package com.quararo.ticketsries.data.ticketrecommendations

import com.google.gson.annotations.SerializedName

data class PossibleBuyersResponse(
    @SerializedName("client_name") private val clientName: String,
    @SerializedName("realtor_id") private val realtorId: Long,
    @SerializedName("realtor_name") private val realtorName: String,
    @SerializedName("realtor_phone") private val realtorPhone: String
) {
    /**
     * Packs the three realtor fields into a Specialist and pairs it with the client name as a
     * CounterTicket.
     */
    fun toDomain() = TicketRecommendation.CustomRecommendation.CounterTicket(
        specialist = TicketRecommendation.CustomRecommendation.Specialist(
            id = realtorId, name = realtorName, phone = realtorPhone
        ),
        clientName = clientName
    )
}
