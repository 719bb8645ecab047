/*
 * Rent payment period options with server ids and display string resources.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class PaymentPeriod(override val id: Long, override val res: Int) : SpaceMnemonic {
    DAY(1, R.string.rent_period_day),
    MONTH(2, R.string.rent_period_month),
    QUARTER(3, R.string.rent_period_quarter);

    companion object {
        /**
         * Unknown ids fall back to DAY, the first entry.
         */
        operator fun get(id: Long) = entries.find { it.id == id } ?: entries.first()
    }
}
