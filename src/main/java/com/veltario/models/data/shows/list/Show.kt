/*
 * Domain model of one show, holding client, realtor, object and valuation data and converted to
 * ShowUi for display. The conversion needs to know which side is viewing, because whether the
 * finish action is shown depends on that side's ticket.
 */
package com.veltario.models.data.shows.list

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.models.data.shows.ticketinfo.TicketInfo
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import java.util.Date

/**
 * Public fields such as the ticket, client and realtor data are not copied by toUi, so callers
 * read them directly from this model.
 */
data class Show(
    private val id: Long,
    private val tabStatus: ShowsTabStatus,
    val ticketId: Long?,
    val ticketType: TicketType?,
    val clientName: String?,
    val clientPhone: String?,
    val showDate: Date?,
    private val note: String?,
    private val objectTicketId: Long?,
    private val housingComplexId: Long?,
    private val housingComplexName: String?,
    private val objectAddress: String?,
    private val objectUrl: String?,
    val realtorId: Long?,
    val realtorName: String?,
    val realtorPhone: String?,
    val agency: String?,
    private val myValuation: ShowValuation,
    private val oppositeSideValuation: ShowValuation,
    private val isOppositeSideCompleted: Boolean?,
    val oppositeTicket: TicketInfo
) {
    /**
     * Copies the display fields into ShowUi and works out hideFinishShow. A buyer-side view checks
     * ticketId, any other view checks oppositeTicket.ticketId, and the action is hidden when that
     * id is null or zero. For example, isFromBuyer false with oppositeTicket.ticketId 0 gives
     * hideFinishShow true.
     */
    fun toUi(isFromBuyer: Boolean) = ShowUi(
        status = tabStatus,
        showDate = showDate,
        note = note,
        objectTicketId = objectTicketId,
        housingComplexId = housingComplexId,
        agency = agency,
        objectAddress = objectAddress,
        objectUrl = objectUrl,
        myValuation = myValuation,
        oppositeSideValuation = oppositeSideValuation,
        isOppositeSideCompleted = isOppositeSideCompleted,
        hideFinishShow = (if (isFromBuyer) ticketId else oppositeTicket.ticketId).isNullOrZero()
    )
}
