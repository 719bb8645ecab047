/*
 * Lists signing states with ids, labels and a warning or success color.
 */
package com.veltario.models.mnemonic.document

import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.R

enum class SigningStatus(override val id: Long, override val res: Int, val color: ColorDesc): SpaceMnemonic {
    UNDER_SIGNING(3,R.string.shared_sent_signing, ColorDesc.systemWarning),
    SIGNED(4,R.string.shared_signed, ColorDesc.systemSuccess),
    ;

    companion object {
        /**
         * Returns null for any id other than 3 or 4, so callers must handle a missing status.
         */
        operator fun get(id: Long) = values().firstOrNull { it.id == id }
    }
}
