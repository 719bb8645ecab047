package com.quararo.ticketsries.data.ticket.visit

import com.google.gson.annotations.SerializedName

internal class FixVisitResponse {

    /**
     * Read from the distonce key; stays 0 when the field is absent.
     */
    @SerializedName("distonce")
    private var distance: Long = 0

    /**
     * Raw status code; it is 0 when absent, which VisitStatus.get maps to MYSTICAL_ERROR.
     */
    @SerializedName("is_visited")
    private var visitStatus: Int = 0

    fun toDomain(): FixVisit =
            FixVisit(distance, VisitStatus.get(visitStatus))

    /**
     * Compares the raw distance and status code, not the mapped enum.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FixVisitResponse) {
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

    override fun hashCode(): Int {
        var result = distance.hashCode()
        result = 31 * result + visitStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "FixVisitResponse(distance=$distance, visitStatus=$visitStatus)"
    }
}
