/*
 * Maps a MortgageTicket to a MortgageTicketUi. The ids, status and comment count are copied as
 * they are, and only the resource id of the task status is kept. The specialist is converted when
 * present, and each credit-params entry is converted with the given ResourceManager.
 */
package com.quararo.ticketsries.dataspace.ticket.internaltickets

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi
import com.veltario.models.data.ticket.internaltickets.mortgage.MortgageTicket

fun MortgageTicket.toMortgageTicketUi(resourceManager: ResourceManager): MortgageTicketUi {
    return MortgageTicketUi(
        parentTicketId = parentTicketId,
        parentTicketStatus = parentTicketStatus,
        taskStatusRes = taskStatus.res,
        commentsCount = commentsCount,
        specialist = specialist?.toSpecialistSpacePreviewUi(),
        creditParamsList = creditParamsList.map { it.toCreditParamsPreviewUi(resources = resourceManager) },
    )
}
