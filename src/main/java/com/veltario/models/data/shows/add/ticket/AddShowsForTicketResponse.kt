package com.veltario.models.data.shows.add.ticket

import com.google.gson.annotations.SerializedName

/**Многовариативный ответ на попытку добавления показа к агентским предложениям*/
class AddShowsForTicketResponse(
){
    /**
     * Elements are typed Any because only the list's size is used.
     */
    @SerializedName("createdShows")
    private lateinit var createdShows:List<Any>
    @SerializedName("existingTicketShows")
    private lateinit var existingTicketShows:List<Any>
    @SerializedName("notAvailableTickets")
    private lateinit var notAvailableTickets:List<Long>
    @SerializedName("existingGeneralPlanShows")
    private lateinit var existingGeneralPlanShows:List<Any>
    @SerializedName("notAvailableGeneralPlans")
    private lateinit var notAvailableGeneralPlans:List<Long>

    /**
     * Keeps only sizes; for example three created shows and one unavailable ticket, with the other
     * lists empty, give createdShows = 3, notAvailableTickets = 1 and zero elsewhere.
     */
    fun toDomain() = ShowsForTicket(
        createdShows = createdShows.size,
        existingTicketShows = existingTicketShows.size,
        notAvailableTickets = notAvailableTickets.size,
        existingGeneralPlanShows = existingGeneralPlanShows.size,
            notAvailableGeneralPlans = notAvailableGeneralPlans.size,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddShowsForTicketResponse) return false
        return createdShows == other.createdShows &&
            existingTicketShows == other.existingTicketShows &&
            notAvailableTickets == other.notAvailableTickets &&
            existingGeneralPlanShows == other.existingGeneralPlanShows &&
            notAvailableGeneralPlans == other.notAvailableGeneralPlans
    }

    /**
     * Folds each list's hash with multiplier 31, in the same order equals compares them, so equal
     * responses hash equally.
     */
    override fun hashCode(): Int {
        var result = createdShows.hashCode()
        result = result * 31 + existingTicketShows.hashCode()
        result = result * 31 + notAvailableTickets.hashCode()
        result = result * 31 + existingGeneralPlanShows.hashCode()
        result = result * 31 + notAvailableGeneralPlans.hashCode()
        return result
    }

    override fun toString(): String =
        "AddShowsForTicketResponse(createdShows=$createdShows, existingTicketShows=$existingTicketShows, " +
            "notAvailableTickets=$notAvailableTickets, existingGeneralPlanShows=$existingGeneralPlanShows, " +
            "notAvailableGeneralPlans=$notAvailableGeneralPlans)"
}
