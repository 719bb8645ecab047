/*
 * Domain form of one ticket stage with its checklists. toUi takes the position marker and number
 * that ListStageChecklistItems derives from the stage order, and maps each checklist through
 * ChecklistInfo.toUi.
 */
package com.veltario.models.data.ticket.stagechecklist

data class StageChecklistItem(
    val stageId: Long,
    val stageName: String,
    val numberOfChecklists: Int,
    val isActive: Boolean,
    val checklists: List<ChecklistInfo>,
) {

    fun toUi(ticketStagePosition: TicketStagePosition, numberOfPosition: Int): StageChecklistItemUi {
        return StageChecklistItemUi(
            numberOfPosition = numberOfPosition,
            stageId = stageId,
            stageName = stageName,
            numberOfChecklists = numberOfChecklists,
            currentStage = ticketStagePosition,
            checklists = checklists.map { it.toUi() }
            )
    }
}
