/*
 * Defines bill types as id-and-label mnemonics, looked up by id through SpaceMnemonic.
 */
package com.veltario.models.mnemonic.payment

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class BillType(override val id: Long, override val res: Int) : SpaceMnemonic {
    PERSONAL(1, R.string.bill_type_personal),
    SPECIAL(2, R.string.bill_type_special),
    /**
     * Carries -1 in place of a string resource.
     */
    ACCRUAL(3, -1);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
