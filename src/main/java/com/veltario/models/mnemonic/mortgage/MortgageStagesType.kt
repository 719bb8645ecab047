/*
 * Defines mortgage stages as mnemonics pairing a numeric id with a label string resource, and maps
 * an id back to a stage through the shared SpaceMnemonic lookup.
 */
package com.veltario.models.mnemonic.mortgage

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class MortgageStagesType(override val id: Long, override val res: Int): SpaceMnemonic {
    COLLECTING_DOCUMENTS(1, R.string.mortgage_collection_documents),
    GENERATED(2, R.string.mortgage_generated),
    ON_PENDING_BANK(3, R.string.mortgage_on_pending_bank),
    APPROVED_BANK(4, R.string.mortgage_approved_bank),
    ON_REVISION_BANK(5, R.string.mortgage_on_revision_bank),
    NOT_APPROVED_BANK(6, R.string.mortgage_not_approved_bank),
    ON_PENDING_PRESCORING(7, R.string.mortgage_on_pending_prescoring),
    APPROVED_PRESCORING(8, R.string.mortgage_approved_prescoring),
    ON_REVISION_PRESCORING(9, R.string.mortgage_on_revision_prescoring),
    NOT_APPROVED_PRESCORING(10, R.string.mortgage_not_approved_prescoring),
    CLIENT_DECLINDED(11, R.string.mortgage_client_declinded),
    TRADE(12, R.string.mortgage_trade),
    REFUSING(13, R.string.mortgage_refusing);

    companion object {
        /**
         * Passes every entry, in declaration order, to SpaceMnemonic.get; ids run 1 to 13 without
         * gaps, so each id in that range names exactly one stage.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(id, MortgageStagesType.values())
    }
}
