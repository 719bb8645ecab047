/*
 * Holds what a list row needs to show one internal task: ticket and task ids, resolved statuses,
 * an optional other agency, the title lines, the task type and the specialist's name.
 */
package com.veltario.models.data.internaltickets

import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.models.mnemonic.internaltickets.InternalTicketStatus

/**
 * isRadioStyle and isSelected default to false unless the caller passes them.
 */
data class InternalTaskPreviewUi(

    val internalTicketId: Long,
    val taskId: Long,
    val status: String,

    val juristicTicketStatus: InternalTicketStatus?,
    val juristicTaskStatus: InternalTaskStatus,
    val counterTicket: Long?,

    val otherAgencyId: Long?,
    val otherAgencyName: String?,

    val title: String,
    val subtitle: String,
    val type: InternalTaskType,

    val specialistName: String,

    val isRadioStyle: Boolean = false,
    val isSelected: Boolean = false,
)
