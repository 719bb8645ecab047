/*
 * Lists contract signing states with ids, labels and a display color that goes from secondary text
 * to warning to success as signing progresses.
 */
package com.veltario.models.mnemonic.document

import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.R

enum class DocumentContractStatus(override val id: Long, override val res: Int, val color: ColorDesc) : SpaceMnemonic {
    NOT_SIGNED(3,R.string.ticket_contract_unsigned, ColorDesc.textSecondary),
    UNDER_SIGNING(4,R.string.shared_under_signing, ColorDesc.systemWarning),
    SIGNED(5,R.string.shared_signed, ColorDesc.systemSuccess),
    ;

    companion object {
        /**
         * Returns null for any id outside 3 to 5.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id }
    }
}
