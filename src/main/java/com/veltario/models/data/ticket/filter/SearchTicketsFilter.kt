/*
 * Holds ticket search criteria and turns them into a ticket-count request body. Unused list
 * criteria are null or empty, and the date range is open at both ends by default. isEmpty checks
 * that nothing is set, and toRequestCount maps the chosen entities to ids or stage codes.
 */
package com.veltario.models.data.ticket.filter

import com.core.models.data.filter.Range
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.filter.TicketClientType
import com.core.models.space.mnemonics.ticket.filter.TicketSource
import com.veltario.models.data.phonebook.user.User
import com.veltario.models.data.ticket.count.TicketsCountRequest
import com.veltario.models.data.ticket.filter.client.Client
import java.util.Date

data class SearchTicketsFilter(
   val realtor:List<User>? = null,
   val objectType:List<ObjectClass>? = null,
   val stage: List<TicketStage>? = null,
   val client: List<Client>? = null,
   val dateCreate: Range<Date> = Range(null, null),
   val isRegional:Boolean? = null,
   val source:List<TicketSource>? = null,
   val clientType:List<TicketClientType>? = null
) {
   /**
    * Checks if all fields are the same as default; [isRegional] set to false also counts as empty
    * */
   fun isEmpty():Boolean {
      // Lists count as unset when null or empty. The range needs both bounds null, so a single
      // bound makes the filter non-empty.
      return (realtor == null || realtor.isEmpty()) && (objectType == null || objectType.isEmpty()) &&
              (stage == null || stage.isEmpty()) && (client == null || client.isEmpty()) &&
              dateCreate.from == null && dateCreate.to == null && (isRegional == null || !isRegional) &&
              (source == null || source.isEmpty()) &&
              (clientType == null || clientType.isEmpty())
   }

   fun toRequestCount():TicketsCountRequest {
      // takeIf turns an empty list into null, so unused criteria reach the request as null.
      val realtorsIds = realtor?.takeIf { it.isNotEmpty() }?.map { it.id }
      // Stages expand to all their codes, e.g. stages with codes [1, 2] and [3] give [1, 2, 3].
      val stagesCodes =  stage?.takeIf { it.isNotEmpty() }?.flatMap { it.codes }
      val objectTypeIds = objectType?.takeIf { it.isNotEmpty() }?.map { it.id }
      val typeIds = clientType?.takeIf {it.isNotEmpty()}?.map { it.id }
      val clientIds = client?.takeIf { it.isNotEmpty() }?.map { it.id }
      val isRegional = isRegional
      val sourceIds = source?.takeIf { it.isNotEmpty() }?.map { it.id }
      return TicketsCountRequest(
         TicketsCountRequest.TicketsCountFilterRequest(realtorsIds, stagesCodes, objectTypeIds, typeIds, clientIds,
            isRegional, sourceIds)
      )
   }

   companion object {
      fun getEmptyFilter(): SearchTicketsFilter {
         return SearchTicketsFilter()
      }
   }
}
