/*
 * Carries the fields for creating a ticket and turns them into the request model that every
 * CreateRiesTicket subclass must produce.
 */
package com.quararo.ticketsries.data.outlined

import com.core.models.data.ticket.create.CreateRiesTicket
import com.core.models.data.ticket.create.CreateRiesTicketRequest
import com.core.models.mnemonics.estate.EstateClass

data class CreateOutlinedTicket(
    private val typeId: Long,
    private val realtorId: Long?,
    private val source: String?,
    private val advancedSource: String?,
    private val cityId: Long?,
    private val parentId: Long?,
    private val objectId: Long?,
    private val clientId: Long?,
    private val estateClass: EstateClass?
) : CreateRiesTicket() {
    /**
     * Id fields become strings for the request, and null ids stay null. cityId is passed through
     * as a Long. For example, a typeId of 5 becomes "5".
     */
    override fun toRequest() = CreateRiesTicketRequest(
        typeId = typeId.toString(),
        source = source,
        advancedSource = advancedSource,
        cityId = cityId,
        parentId = parentId?.toString(),
        objectId = objectId?.toString(),
        clientId = clientId?.toString()
    )
}
