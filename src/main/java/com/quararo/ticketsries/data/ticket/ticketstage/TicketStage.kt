/*
 * Builds positioned UI items from an ordered stage list and the current stage name.
 */
package com.quararo.ticketsries.data.ticket.ticketstage

import com.veltario.models.data.ticket.stagechecklist.TicketStagePosition

class TicketStage(private val allTicketStages: List<String>, private val currentStage: String) {

    fun toUi(): List<TicketStageUi> {
        val result = ArrayList<TicketStageUi>()
        // A missing current stage marks every item AFTER; otherwise items stay BEFORE until the
        // match.
        var currentStagePosition = if (allTicketStages.contains(currentStage)) {
            TicketStagePosition.BEFORE
        } else {
            TicketStagePosition.AFTER
        }
        for (i in allTicketStages.indices) {
            // For [a, b, c] with b current, a is BEFORE, b is CURRENT and c is AFTER.
            if (allTicketStages[i] == currentStage) {
                result.add(TicketStageUi(i, allTicketStages[i], TicketStagePosition.CURRENT))
                currentStagePosition = TicketStagePosition.AFTER
            } else {
                result.add(TicketStageUi(i, allTicketStages[i], currentStagePosition))
            }
        }
        return result
    }
}
