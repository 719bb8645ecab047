/*
 * Mortgage ticket statuses with ids 1 to 13 and label resources, plus two extension checks that
 * sort statuses into positive and negative groups. Statuses in neither group, such as
 * COLLECTING_DOCUMENTS or ON_PENDING_BANK, make both checks return false.
 */
package com.veltario.models.mnemonic.ticket

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class MortgageTicketStatus(override val id: Long, override val res: Int) : SpaceMnemonic {
    COLLECTING_DOCUMENTS(1L, R.string.mortgage_status_collecting_documents),
    GENERATED(2L, R.string.mortgage_status_generated),
    ON_PENDING_BANK(3L, R.string.mortgage_status_on_pending_bank),
    APPROVED_BANK(4L, R.string.mortgage_status_approved_bank),
    ON_REVISION_BANK(5L, R.string.mortgage_status_on_revision_bank),
    NOT_APPROVED_BANK(6L, R.string.mortgage_status_not_approved_bank),
    ON_PENDING_PRESCORING(7L, R.string.mortgage_status_on_pending_prescoring),
    APPROVED_PRESCORING(8L, R.string.mortgage_status_approved_prescoring),
    ON_REVISION_PRESCORING(9L, R.string.mortgage_status_on_revision_prescoring),
    NOT_APPROVED_PRESCORING(10L, R.string.mortgage_status_not_approved_prescoring),
    CLIENT_DECLINDED(11L, R.string.mortgage_status_client_declinded),
    TRADE(12L, R.string.mortgage_status_trade),
    REFUSING(13L, R.string.mortgage_status_refusing);

    companion object {
        /**
         * An unrecognised id maps to COLLECTING_DOCUMENTS, the first constant, so callers cannot
         * tell a missing id from a real one.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()
    }

}

/**
 * True for APPROVED_BANK, APPROVED_PRESCORING and TRADE; a new list is built on every call.
 */
fun MortgageTicketStatus.isPositiveStatus() =
    this in arrayListOf(
        MortgageTicketStatus.APPROVED_BANK,
        MortgageTicketStatus.APPROVED_PRESCORING,
        MortgageTicketStatus.TRADE
    )

/**
 * No status is in both groups, so the two checks never return true together.
 */
fun MortgageTicketStatus.isNegativeStatus() =
    this in arrayListOf(
        MortgageTicketStatus.NOT_APPROVED_BANK,
        MortgageTicketStatus.NOT_APPROVED_PRESCORING,
        MortgageTicketStatus.CLIENT_DECLINDED,
        MortgageTicketStatus.REFUSING
    )
