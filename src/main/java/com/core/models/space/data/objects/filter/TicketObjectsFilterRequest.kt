package com.core.models.space.data.objects.filter

import com.core.models.data.coordinates.LatLng
import com.core.models.space.data.tickets.`object`.TicketObjectsFilter
import com.core.models.space.mnemonics.ticket.TicketStatus

/**
 * Each point becomes a [latitude, longitude] pair narrowed to Float, e.g. (55.75, 37.62) ->
 * [55.75f, 37.62f].
 */
internal fun toRequest(list: List<LatLng>) =
	list.map { listOf(it.latitude.toFloat(), it.longitude.toFloat()) }

private fun <T> List<T>?.takeIfNotEmpty() = if (this.isNullOrEmpty()) null else this
/**
 * Null and false both yield null, so only true survives.
 */
private fun Boolean?.takeIfTrue() = if (this?.takeIf { it } == null) null else true

/**
 * NO_STATUS is dropped; an all-NO_STATUS list gives an empty list.
 */
private fun TicketObjectsFilter.getStatus(): List<Long>? = ticketStatus
    ?.filter { it != TicketStatus.NO_STATUS }
    ?.map { it.id }
