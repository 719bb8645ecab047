package com.veltario.models.data.shows.add.ticket

/**
 * Демонстрирует результат назначения показов для заявок
 * **/
data class ShowsForTicket(
    val createdShows: Int,
    val existingTicketShows:Int,
    val notAvailableTickets: Int,
    val existingGeneralPlanShows:Int,
    val notAvailableGeneralPlans:Int
)
