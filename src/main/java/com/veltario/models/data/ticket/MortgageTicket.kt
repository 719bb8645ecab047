/*
 * Holds one mortgage ticket and turns it into a preview model for display. The creation date, the
 * inner type label and the id are formatted through the resource manager into one description
 * string. Status, client name and linked ticket ids pass through unchanged.
 */
package com.veltario.models.data.ticket

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.MortgageInnerType
import com.veltario.models.mnemonic.internaltickets.toInternalTaskType
import java.util.Date

data class MortgageTicket(
    override val id: Long,
    private val createdAt: Date,
    private val status: InternalTaskStatus,
    private val innerType: MortgageInnerType,
    private val clientFullName: String,
    private val internalTicketId: Long,
    private val parentTicketId: Long
) : BaseTicket(id) {
    override fun toPreviewUi(
        resourceManager: ResourceManager,
        isRadioStyle: Boolean,
        isSelected: Boolean
    ): BaseTicketPreviewUi {
        // A new converter is built on each call and formats the creation date with the SIMPLE_DAY
        // format variable.
        val dateString = FastDateConverter(resourceManager).convert(
            createdAt,
            DateFormatVariables.SIMPLE_DAY
        )
        // The preview carries the mapped internal task type's id, while the label uses the inner
        // type's own string resource.
        val innerTypeId = innerType.toInternalTaskType().id
        val typeString = resourceManager.getString(innerType.res)
        // The description fills the tickets_preview template with the id as text, the formatted
        // date and the type label, in that order.
        return MortgageTicketPreviewUi(
            id = id,
            internalTaskTypeId = innerTypeId,
            clientName = clientFullName,
            description = resourceManager.getString(
                R.string.tickets_preview,
                id.toString(),
                dateString,
                typeString
            ),
            status = status,
            internalTicketId = internalTicketId,
            parentTicketId = parentTicketId
        )
    }
}
