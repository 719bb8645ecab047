package com.veltario.models.data.shows.list

import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.shows.ticketinfo.TicketInfo
import com.veltario.models.data.shows.ticketinfo.emptyTicketInfo
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.data.shows.valuation.emptyShowValuation
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * id is the only var, so it is the only property that can change after construction; ObjectBox
 * treats an id of 0 as not yet stored and assigns one on put. myValuation and
 * oppositeSideValuation have no default value, so every caller must pass them, even if only as
 * null.
 */
@Entity
class ShowEntity(
    @Id
    var id: Long,
    val tabStatus: Long,
    val ticketId: Long? = null,
    val ticketType: Long? = null,
    val clientName: String? = null,
    val clientPhone: String? = null,
    val showDate: Date? = null,
    val note: String? = null,
    val objectTicketId: Long? = null,
    val housingComplexId: Long? = null,
    val housingComplexName: String? = null,
    val objectAddress: String? = null,
    val objectUrl: String? = null,
    val realtorId: Long? = null,
    val realtorName: String? = null,
    val realtorPhone: String? = null,
    val agency: String? = null,
    val myValuation: ShowValuation?,
    val oppositeSideValuation: ShowValuation?,
    val isOppositeSideCompleted: Boolean? = null,
    val oppositeTicket: TicketInfo? = null,
) {

    /**
     * Copies each field across unchanged except in three cases. tabStatus is always looked up in
     * ShowsTabStatus. ticketType is looked up in TicketType only when it is not null and stays
     * null otherwise. A null valuation becomes emptyShowValuation and a null opposite ticket
     * becomes emptyTicketInfo. For example, an entity with ticketType = null and oppositeTicket =
     * null gives a Show whose ticketType is null but whose oppositeTicket is emptyTicketInfo.
     */
    fun toDomain(): Show {
        return Show(
            id = id,
            tabStatus = ShowsTabStatus[tabStatus],
            ticketId = ticketId,
            ticketType = ticketType?.let { TicketType[it] },
            clientName = clientName,
            clientPhone = clientPhone,
            showDate = showDate,
            note = note,
            objectTicketId = objectTicketId,
            housingComplexId = housingComplexId,
            housingComplexName = housingComplexName,
            objectAddress = objectAddress,
            objectUrl = objectUrl,
            realtorId = realtorId,
            realtorName = realtorName,
            realtorPhone = realtorPhone,
            agency = agency,
            myValuation = myValuation ?: emptyShowValuation,
            oppositeSideValuation = oppositeSideValuation ?: emptyShowValuation,
            isOppositeSideCompleted = isOppositeSideCompleted,
            oppositeTicket = oppositeTicket ?: emptyTicketInfo,
        )
    }

    /**
     * Value equality over every property including id, so two rows with identical content but
     * different ids are unequal; the nested valuations and ticket compare through their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowEntity) return false

        if (id != other.id) return false
        if (tabStatus != other.tabStatus) return false
        if (ticketId != other.ticketId) return false
        if (ticketType != other.ticketType) return false
        if (clientName != other.clientName) return false
        if (clientPhone != other.clientPhone) return false
        if (showDate != other.showDate) return false
        if (note != other.note) return false
        if (objectTicketId != other.objectTicketId) return false
        if (housingComplexId != other.housingComplexId) return false
        if (housingComplexName != other.housingComplexName) return false
        if (objectAddress != other.objectAddress) return false
        if (objectUrl != other.objectUrl) return false
        if (realtorId != other.realtorId) return false
        if (realtorName != other.realtorName) return false
        if (realtorPhone != other.realtorPhone) return false
        if (agency != other.agency) return false
        if (myValuation != other.myValuation) return false
        if (oppositeSideValuation != other.oppositeSideValuation) return false
        if (isOppositeSideCompleted != other.isOppositeSideCompleted) return false
        if (oppositeTicket != other.oppositeTicket) return false

        return true
    }

    /**
     * Folds the same properties that equals compares, multiplying by 31 at each step, with a null
     * property adding 0. For example, id = 1 and tabStatus = 2 give 1, then 31 * 1 + 2 = 33, and
     * each following null field multiplies the result by 31 and adds 0. Because id is var and
     * included here, changing it changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tabStatus.hashCode()
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + (ticketType?.hashCode() ?: 0)
        result = 31 * result + (clientName?.hashCode() ?: 0)
        result = 31 * result + (clientPhone?.hashCode() ?: 0)
        result = 31 * result + (showDate?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (objectTicketId?.hashCode() ?: 0)
        result = 31 * result + (housingComplexId?.hashCode() ?: 0)
        result = 31 * result + (housingComplexName?.hashCode() ?: 0)
        result = 31 * result + (objectAddress?.hashCode() ?: 0)
        result = 31 * result + (objectUrl?.hashCode() ?: 0)
        result = 31 * result + (realtorId?.hashCode() ?: 0)
        result = 31 * result + (realtorName?.hashCode() ?: 0)
        result = 31 * result + (realtorPhone?.hashCode() ?: 0)
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (myValuation?.hashCode() ?: 0)
        result = 31 * result + (oppositeSideValuation?.hashCode() ?: 0)
        result = 31 * result + (isOppositeSideCompleted?.hashCode() ?: 0)
        result = 31 * result + (oppositeTicket?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order, with the nested valuation and ticket objects
     * shown through their own toString.
     */
    override fun toString(): String {
        return "ShowEntity(id=$id, tabStatus=$tabStatus, ticketId=$ticketId, ticketType=$ticketType, clientName=$clientName, clientPhone=$clientPhone, showDate=$showDate, note=$note, objectTicketId=$objectTicketId, housingComplexId=$housingComplexId, housingComplexName=$housingComplexName, objectAddress=$objectAddress, objectUrl=$objectUrl, realtorId=$realtorId, realtorName=$realtorName, realtorPhone=$realtorPhone, agency=$agency, myValuation=$myValuation, oppositeSideValuation=$oppositeSideValuation, isOppositeSideCompleted=$isOppositeSideCompleted, oppositeTicket=$oppositeTicket)"
    }
}
