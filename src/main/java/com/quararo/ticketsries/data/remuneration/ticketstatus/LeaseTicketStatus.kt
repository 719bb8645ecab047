package com.quararo.ticketsries.data.remuneration.ticketstatus

/**
 * innerStatus is never null. remunerationInnerId is null when the response has no ticketId.
 */
data class LeaseTicketStatus(
    val remunerationInnerId: Long?,
    val innerStatus: LeaseTicketInnerStatus,
    val salaryReady: Boolean
)
