/*
 * Holds an open ticket built from the delineation response and turns it into the display model for
 * a preview. The caller supplies the specialist name, because the ticket keeps only specialistId.
 */
package com.quararo.ticketsries.data.outlined

import com.core.models.data.ticket.Status
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import java.util.Date

class OutlinedTicket(
    private val id: Long,
    private val dateCreated: Date?,
    val specialistId: Long?,
    private val status: Status
) {
    fun toPreviewUi(
        specialistName: String,
        resourceManager: ResourceManager
    ): OutlinedTicketPreviewUi {
        return OutlinedTicketPreviewUi(
            id = id,
            dateCreated = dateCreated?.let {
                FastDateConverter(resourceManager).convert(
                    date = it,
                    format = DateFormatVariables.SIMPLE_DAY
                )
            },
            status = resourceManager.getString(status.stringRes),
            specialistName = specialistName
        )
    }
}
