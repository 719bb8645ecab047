/*
 * Holds a single mnemonic, INSTALLMENT, whose id is 6 rather than 1.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class CalculationMethods(override val id: Long, override val res: Int) : SpaceMnemonic {
    /**
     * With one entry, SpaceMnemonic.get(values(), id) returns INSTALLMENT for every id.
     */
    INSTALLMENT(6, R.string.shared_installment_possible)
}
