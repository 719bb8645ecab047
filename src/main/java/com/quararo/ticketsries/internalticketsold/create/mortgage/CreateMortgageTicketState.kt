/*
 * Immutable state for creating a mortgage ticket, with strings defaulting to empty and optional
 * references to null; currency digits and the raw matrix-deal permission stay private.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import com.core.models.data.specialist.Specialist
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.mortgage.CommunicationMethod
import com.core.models.mnemonics.mortgage.TargetCredit
import com.core.models.mnemonics.ticket.TicketAssertion

data class CreateMortgageTicketState(
    val estateTypeName: String = "",
    val estateType: EstateClass = EstateClass.FLATS,
    val currency: String = "",
    private val currencyDigits: Int = 0,
    val initialFunds: String = "",
    val estateCost: String = "",
    val comment: String = "",
    val clientId: Long? = null,
    val communicationMethods: List<CommunicationMethod> = emptyList(),
    val ticketAssertion: TicketAssertion? = null,
    val targetName: String = "",
    val targetClass: TargetCredit? = null,
    val broker: Specialist? = null,
    private val matrixDealIsAllowed: Boolean = false,
    val matrixDeal: Boolean = false,
) {

    /**
     * Body property, so it is left out of equals and recomputed by copy. It is true only when
     * allowed and not COMMERCIAL, for example allowed with FLATS gives true.
     */
    val matrixDealIsAllowedByType: Boolean = matrixDealIsAllowed && estateType != EstateClass.COMMERCIAL

}
