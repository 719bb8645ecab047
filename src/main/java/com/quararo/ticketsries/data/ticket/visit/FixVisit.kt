/*
 * Result of fixing a visit: the reported distance plus the parsed status, with value equality over
 * both, mapped to the visit UI through TicketVisit.
 */
package com.quararo.ticketsries.data.ticket.visit

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.data.ticket.visit.VisitStatus.FORCE_VISITED
import com.quararo.ticketsries.data.ticket.visit.VisitStatus.VISITED
import java.util.Date

class FixVisit(val distance: Long, val visitStatus: VisitStatus) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FixVisit) {
            return false
        }

        if (distance != other.distance) {
            return false
        }

        if (visitStatus != other.visitStatus) {
            return false
        }

        return true
    }

    /**
     * Builds the hash from the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = distance.hashCode()
        result = 31 * result + visitStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "FixVisit(distance=$distance, visitStatus=$visitStatus)"
    }

    /**
     * VISITED and FORCE_VISITED become a visited entry dated now, at conversion time, not from the
     * server; TOO_FAR and MYSTICAL_ERROR become available but unvisited with no date, so the title
     * ends up null.
     */
    fun toVisitUi(resource: ResourceManager): TicketVisitUi =
            when (visitStatus) {
                VISITED, FORCE_VISITED -> TicketVisit(
                        isAvailable = true,
                        isVisited = true,
                        visitDate = Date())
                else -> TicketVisit(
                        isAvailable = true,
                        isVisited = false,
                        visitDate = null)
            } .toUi(resource)
}
