/*
 * Lists three registration types with ids 1 to 3 and string labels, and turns a stored id back
 * into a constant.
 */
package com.veltario.models.mnemonic.onlinecontract

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class RegistrationType(
    override val id: Long,
    @StringRes override val res: Int
) : SpaceMnemonic {

    PERMANENT(1, R.string.shared_permanent),
    TEMPORARY(2, R.string.shared_temporary),
    DEREGISTERED(3, R.string.shared_deregistered);

    companion object {

        /**
         * An id outside 1 to 3, for example 0, resolves to PERMANENT, the first declared constant,
         * so reordering the constants changes this default.
         */
        operator fun get(id: Long) : RegistrationType {
            return values().firstOrNull { mnemonic -> mnemonic.id == id } ?: values().first()
        }

    }

}
