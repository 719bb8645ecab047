/*
 * Display-ready visit state; title is null when there is no date.
 */
package com.quararo.ticketsries.data.ticket.visit

class TicketVisitUi(val isAvailable: Boolean,
                    val isVisited: Boolean,
                    val title: String?)
