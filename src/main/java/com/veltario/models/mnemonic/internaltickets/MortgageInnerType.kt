/*
 * Defines the three credit sub-types with their own ids and labels, and turns ids back into
 * constants, falling back to MORTGAGE.
 */
package com.veltario.models.mnemonic.internaltickets

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

/**
 * These ids differ from the InternalTaskType ids: MORTGAGE is 1 here but 4 there, so convert with
 * the mapping functions rather than reusing ids.
 */
enum class MortgageInnerType(override val id: Long, override val res: Int) : SpaceMnemonic {
    MORTGAGE(1, R.string.shared_mortgage),
    REFINANCING(2, R.string.internal_tickets_refinancing),
    CONSUMER_CREDIT(3, R.string.internal_consumer_credit);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(MortgageInnerType.values(), id) ?: MortgageInnerType.values().first()
    }
}
