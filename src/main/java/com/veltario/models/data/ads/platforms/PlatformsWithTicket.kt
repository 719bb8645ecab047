/*
 * Pairs a ticket id with the domain platforms mapped for that ticket.
 */
package com.veltario.models.data.ads.platforms

data class PlatformsWithTicket(
    val ticketId: Long,
    val platforms: List<Platform>
)
