/*
 * Builds the ticket list request from type, status, favorite and object flags, plus an optional
 * SearchTicketsFilter and a free-text query. toRequest converts each search criterion the same way
 * as SearchTicketsFilter.toRequestCount, but it also sends the creation date range and the query.
 */
package com.veltario.models.data.ticket.filter

import com.core.models.data.filter.toDateListRequest
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType

/**
 * Filter to Space request by Tickets.
 *
 * @param isFavorite - Filter by favorite tickets
 * @param withObject - Filter by tickets with an object
 * @param searchTicketsFilter - Filter by realtors, objectTypes ...
 * */
class SpaceTicketsFilter(private val types:List<TicketType>? = null,
                         private val statuses:List<TicketStatus>? = null,
                         private val isFavorite:Boolean? = null,
                         private val withObject:Boolean? = null,
                         val searchTicketsFilter: SearchTicketsFilter? = null) {
   fun toRequest(query:String): TicketsFilterRequest {
      val types = types?.takeIf { it.isNotEmpty() }?.map { it.id }
      val statusesIds = statuses?.takeIf { it.isNotEmpty() }?.map { it.id }
      // A query made only of spaces becomes null, so no search text is sent.
      val search = query.takeIf { it.isNotBlank() }
      // When searchTicketsFilter is null, every criterion taken from it is null too.
      val realtors = searchTicketsFilter?.realtor?.takeIf { it.isNotEmpty() }?.map { it.id }
      val stages =  searchTicketsFilter?.stage?.takeIf { it.isNotEmpty() }?.flatMap { it.codes }
      val objectTypes = searchTicketsFilter?.objectType?.takeIf { it.isNotEmpty() }?.map { it.id }
      // No emptiness check wraps this, so the converted range is sent whatever its bounds.
      val date = searchTicketsFilter?.dateCreate?.toDateListRequest()
      val clientTypes = searchTicketsFilter?.clientType?.takeIf { it.isNotEmpty() }?.map { it.id }
      val clientIds = searchTicketsFilter?.client?.takeIf { it.isNotEmpty() }?.map { it.id }
      val isRegional = searchTicketsFilter?.isRegional
      val sourceIds = searchTicketsFilter?.source?.takeIf { it.isNotEmpty() }?.map { it.id }
      return TicketsFilterRequest(types, statusesIds, isFavorite, withObject, search, realtors, stages, objectTypes, date,
         clientTypes, clientIds, isRegional, sourceIds)
   }
}
