/*
 * Holds one loan program attached to a ticket. It carries the requested and approved terms,
 * comments for each outcome, bank display data and matrix mortgage entries. Numeric terms are kept
 * as nullable strings. programId, bankId, cityId and programTitle are private, so outside code
 * reaches programId only through isMatrixDeal. isMatrixDeal is fixed at construction by comparing
 * programId with one constant, and a null programId gives false.
 */
package com.core.models.data.ticket.ries

import androidx.annotation.Keep
import java.util.Date

@Keep
class TicketProgram(
    @Keep val id: String?,
    @Keep private val programId: String?,
    @Keep val status: String?,
    @Keep val years: String?,
    @Keep val avanceRub: String?,
    @Keep val sum: String?,
    @Keep val credit: String?,
    @Keep val avancePercent: String?,
    @Keep val percent: String?,
    @Keep val monthlyPayment: String?,
    @Keep val setId: String?,
    @Keep val dateApproved: Date?,
    @Keep val dateEndApproved: Date?,
    @Keep val approvedYears: String?,
    @Keep val approvedMonths: String?,
    @Keep val approvedAvanceRub: String?,
    @Keep val approvedAvancePrecent: String?,
    @Keep val approvedPercent: String?,
    @Keep val approvedMonthlyPayment: String?,
    @Keep val approvedComment: String?,
    @Keep val reworkComment: String?,
    @Keep val refuseComment: String?,
    @Keep val noapprovedComment: String?,
    @Keep private val bankId: String?,
    @Keep private val cityId: String?,
    @Keep val bankImage: String?,
    @Keep val bankImageRoundUri: String?,
    @Keep val headerColor: String?,
    @Keep val bankName: String?,
    @Keep private val programTitle: String?,
    @Keep val programText: String?,
    @Keep val isActive: Boolean,
    @Keep val domclickMatrixMortgage: List<DomclickMatrixProgram>
) {
    // Matrix deals are identified by their program id
    @Keep
    val isMatrixDeal = programId == "7035"

    /**
     * Empty, but it lets companion extension functions be declared for TicketProgram.
     */
    companion object
}
