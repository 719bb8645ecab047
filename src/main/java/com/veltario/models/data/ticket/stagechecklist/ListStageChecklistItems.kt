/*
 * Maps ordered stages to UI items, numbered from 1 and marked BEFORE, CURRENT or AFTER. The marker
 * is set relative to the current stage, which is the first active one, or the last stage when none
 * is active.
 */
package com.veltario.models.data.ticket.stagechecklist

class ListStageChecklistItems(
    private val stagesChecklists: List<StageChecklistItem>
) {

    fun toUi(): List<StageChecklistItemUi> {
        val result = mutableListOf<StageChecklistItemUi>()
        // Only the first active stage counts. For example, flags [false, true, false, true] give
        // index 1, so the items become BEFORE 1, CURRENT 2, AFTER 3, AFTER 4.
        var currentStageIndex = stagesChecklists.indexOfFirst { it.isActive }
        // For an empty list lastIndex is also -1, so the loop adds nothing and the result is
        // empty.
        if (currentStageIndex == -1) {
            //если все неактивные, то все в прошлом -> последний элемент = текущий
            currentStageIndex = stagesChecklists.lastIndex
        }
        stagesChecklists.forEachIndexed { index, currentItem ->
            when {
                index < currentStageIndex -> {
                    result.add(
                        currentItem.toUi(
                            TicketStagePosition.BEFORE,
                            index + 1
                        )
                    )
                }

                index > currentStageIndex -> {
                    result.add(
                        currentItem.toUi(
                            TicketStagePosition.AFTER,
                            index + 1
                        )
                    )
                }

                else -> {
                    result.add(
                        currentItem.toUi(
                            TicketStagePosition.CURRENT,
                            index + 1
                        )
                    )
                }
            }
        }
        return result
    }
}
