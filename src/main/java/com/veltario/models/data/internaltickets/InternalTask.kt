/*
 * Holds one task of an internal ticket and turns it into an InternalTaskPreviewUi for list
 * display. toPreviewUi formats the creation date, resolves the status and type names through
 * ResourceManager, and builds a summary line with ticketPreviewUi, which calls getStatusName. The
 * summary line prefers the juristic ticket status when one is present. The separate status-name
 * argument always uses the task's own status.
 */
package com.veltario.models.data.internaltickets

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.models.mnemonic.internaltickets.InternalTicketStatus
import java.util.Date

/**Модель данных Задачи.*/
data class InternalTask(
    private val internalTicketId: Long,
    val juristicTicketStatus: InternalTicketStatus?,
    val counterTicket: Long?,
    val otherAgencyId: Long?,
    val otherAgencyName: String?,
    val taskId: Long,
    val type: InternalTaskType,
    val createdAt: Date,
    private val status: InternalTaskStatus,
    private val specialistName: String?
) {

    /**
     * Because this is a ResourceManager extension declared inside the class, this@InternalTask is
     * needed to reach the task's fields; a non-null juristicTicketStatus takes precedence over
     * status.
     */
    private fun ResourceManager.getStatusName(): String =
        if (this@InternalTask.juristicTicketStatus != null) {
            getString(this@InternalTask.juristicTicketStatus.res)
        } else getString(status.res)

    /**Для отображения в списке, на стороне UI.*/
    fun toPreviewUi(resources: ResourceManager): InternalTaskPreviewUi {
        // The date is formatted as SIMPLE_DAY, and this local shadows the Date property for the
        // rest of the method.
        val createdAt = FastDateConverter(resources).convert(createdAt, DateFormatVariables.SIMPLE_DAY)
        val status = this@InternalTask.status
        // The summary line shows the internal ticket id, not taskId.
        val id = internalTicketId
        // The arguments are positional, so their order must match the constructor; a null
        // specialistName becomes the not-assigned string.
        return InternalTaskPreviewUi(
            id, taskId, resources.getString(status.res), juristicTicketStatus,
            status, counterTicket, otherAgencyId, otherAgencyName,
            resources.getString(type.res), ticketPreviewUi(id, createdAt, resources),
            type,
            specialistName ?: resources.getString(R.string.shared_specialist_not_assigned)
        )
    }

    /**
     * Fills tickets_preview with the id, the formatted date and the status name, in that order.
     */
    private fun ticketPreviewUi(
        id: Long,
        createdAt: String,
        resources: ResourceManager
    ) = resources.getString(
        R.string.tickets_preview, id, createdAt,
        resources.getStatusName()
    )
}
