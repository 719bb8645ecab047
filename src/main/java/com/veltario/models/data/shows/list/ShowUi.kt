/*
 * Carries what a show screen needs. The tab status arrives already decoded to ShowsTabStatus, both
 * valuations are non-null, and there is a hideFinishShow flag that ShowEntity does not hold.
 * equals, hashCode and toString cover the twelve constructor properties and leave out the derived
 * isNewComplex. There is no id, so two shows with the same displayed data compare equal.
 */
package com.veltario.models.data.shows.list

import com.core.stuffs.numbers.isNotNullOrZero
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import java.util.Date

class ShowUi(
    val status: ShowsTabStatus,
    val showDate: Date?,
    val note: String?,
    val objectTicketId: Long?,
    val housingComplexId: Long?,
    val agency: String?,
    val objectAddress: String?,
    val objectUrl: String?,
    val myValuation: ShowValuation,
    val oppositeSideValuation: ShowValuation,
    val isOppositeSideCompleted: Boolean?,
    val hideFinishShow: Boolean,
) {

    /**
     * Recomputed on every read from housingComplexId through isNotNullOrZero, so it always follows
     * the current id and is never stored.
     */
    val isNewComplex get() = housingComplexId.isNotNullOrZero()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowUi) return false

        if (status != other.status) return false
        if (showDate != other.showDate) return false
        if (note != other.note) return false
        if (objectTicketId != other.objectTicketId) return false
        if (housingComplexId != other.housingComplexId) return false
        if (agency != other.agency) return false
        if (objectAddress != other.objectAddress) return false
        if (objectUrl != other.objectUrl) return false
        if (myValuation != other.myValuation) return false
        if (oppositeSideValuation != other.oppositeSideValuation) return false
        if (isOppositeSideCompleted != other.isOppositeSideCompleted) return false
        if (hideFinishShow != other.hideFinishShow) return false

        return true
    }

    /**
     * The valuations are hashed directly because their types are non-null. hideFinishShow adds 1
     * for true and 0 for false, so two values that differ only in that flag differ by exactly 1 in
     * the hash.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (showDate?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (objectTicketId?.hashCode() ?: 0)
        result = 31 * result + (housingComplexId?.hashCode() ?: 0)
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (objectAddress?.hashCode() ?: 0)
        result = 31 * result + (objectUrl?.hashCode() ?: 0)
        result = 31 * result + myValuation.hashCode()
        result = 31 * result + oppositeSideValuation.hashCode()
        result = 31 * result + (isOppositeSideCompleted?.hashCode() ?: 0)
        result = 31 * result + (if (hideFinishShow) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShowUi(status=$status, showDate=$showDate, note=$note, objectTicketId=$objectTicketId, housingComplexId=$housingComplexId, agency=$agency, objectAddress=$objectAddress, objectUrl=$objectUrl, myValuation=$myValuation, oppositeSideValuation=$oppositeSideValuation, isOppositeSideCompleted=$isOppositeSideCompleted, hideFinishShow=$hideFinishShow)"
    }
}
