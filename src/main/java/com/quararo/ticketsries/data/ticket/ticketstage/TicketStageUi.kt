/*
 * UI item for one stage, with value equality over index, name and position, so list diffs see
 * position changes.
 */
package com.quararo.ticketsries.data.ticket.ticketstage

import com.veltario.models.data.ticket.stagechecklist.TicketStagePosition

class TicketStageUi(private val index: Int, val stage: String, val currentStage: TicketStagePosition) {

    /**
     * Includes the private index, so equal names at different positions are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is TicketStageUi)
            return false

        if (index != other.index)
            return false

        if (stage != other.stage)
            return false

        if (currentStage != other.currentStage)
            return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal items always hash the same.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + stage.hashCode()
        result = 31 * result + currentStage.hashCode()
        return result
    }

    override fun toString(): String = "TicketStageUi(index=$index, stage=$stage, currentStage=$currentStage)"
}
