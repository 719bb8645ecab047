package com.veltario.models.data.shows.clientshow

import com.core.models.space.mnemonics.ticket.TicketType
import com.google.gson.annotations.SerializedName

class ClientShowResponse {

    @SerializedName(TICKET_ID)
    private var ticketId: Long? = null

    @SerializedName(TICKET_TYPE)
    private var type: Long? = null

    @SerializedName(SHOWS)
    private lateinit var shows: List<ShowDetailResponse>

    /**
     * Always wraps exactly one ClientShows in a list. An empty shows array gives a null client
     * name and phone.
     */
    fun toDomain() = listOf(
        ClientShows(
            clientFullName = shows.firstOrNull()?.clientFullName,
            clientPhone = shows.firstOrNull()?.clientPhone,
            ticketId = ticketId,
            ticketType = type?.let { TicketType.get(it) },
            shows = shows.map {
                it.toDomain()
            }
        )
    )

    companion object {
        private const val TICKET_ID = "ticketId"
        private const val TICKET_TYPE = "ticketType"
        private const val SHOWS = "shows"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientShowResponse) return false

        if (ticketId != other.ticketId) return false
        if (type != other.type) return false
        if (shows != other.shows) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticketId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + shows.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClientShowResponse(ticketId=$ticketId, type=$type, shows=$shows)"
    }
}
