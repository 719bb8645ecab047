/*
 * Purchase purposes keyed by ids 1 to 9 with label resources, plus an id lookup and a fixed subset
 * of four purposes.
 */
package com.veltario.models.mnemonic.ticket

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class PurposeOfThePurchaseType(override val id: Long, override val res: Int) : SpaceMnemonic {
    INVESTING(1L, R.string.shared_investing),
    FOR_RENT(2L, R.string.shared_for_rental_purposes),
    HOUSING_IMPROVEMENT(3L, R.string.shared_housing_improvement),
    FOR_KIDS(4L, R.string.shared_for_children),
    MOVING_TO_ANOTHER_CITY(5L, R.string.shared_moving_to_another_city),
    ANOTHER(6L, R.string.shared_another),
    UNSPECIFIED(7L, R.string.shared_unspecified),
    FOR_LIVING(8L, R.string.shared_for_living),
    FOR_SALE(9L, R.string.shared_for_sale);

    companion object {

        /**
         * An id outside 1 to 9 falls back to INVESTING.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id } ?: values().first()

        /**
         * Returns a new list of the purposes with ids 2, 7, 8 and 9; INVESTING is not among them.
         */
        fun getRemunerationTypes() =
            listOf(FOR_RENT, UNSPECIFIED, FOR_LIVING, FOR_SALE)

    }

}
