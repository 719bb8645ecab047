package com.veltario.models.data.ticket.ticketstage

/**
 * Not a data class, so two items are equal only when identical.
 */
class TicketStageItem(
    val stageId: Long,
    val stageName: String,
    private val numberOfChecklists: Int,
    val isActive: Boolean
)
