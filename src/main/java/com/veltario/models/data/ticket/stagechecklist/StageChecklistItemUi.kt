/*
 * Stage row for display, with its 1-based position and its BEFORE, CURRENT or AFTER marker.
 */
package com.veltario.models.data.ticket.stagechecklist

data class StageChecklistItemUi(
    val stageId: Long,
    val stageName: String,
    val numberOfChecklists: Int,
    val currentStage: TicketStagePosition,
    val numberOfPosition: Int,
    val checklists: List<ChecklistInfoUi>
)
