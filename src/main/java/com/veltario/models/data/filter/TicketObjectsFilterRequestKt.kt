/*
 * Helpers that shape filter values for a request and turn empty, false or null inputs into null.
 */
@file:JvmName("TicketObjectsFilterRequestKt")

package com.veltario.models.data.filter

import com.core.models.data.coordinates.LatLng
import com.core.models.space.mnemonics.ticket.TicketStatus

/**
 * Each point becomes a two-element list in latitude, longitude order.
 */
internal fun List<LatLng>.toRequest() = map { listOf(it.latitude, it.longitude) }
internal fun <T : Any> List<T>?.takeIfNotEmpty() = takeIf { it != null && it.isNotEmpty() }
internal fun Boolean?.takeIfTrue() = takeIf { it != null && it }
/**
 * NO_STATUS entries are dropped and the rest are mapped to ids; a null list stays null, and an
 * all-NO_STATUS list gives an empty list.
 */
internal fun TicketObjectsFilter.getStatus() = ticketStatus?.filter { status ->
    status != TicketStatus.NO_STATUS
}?.map { it.id }
