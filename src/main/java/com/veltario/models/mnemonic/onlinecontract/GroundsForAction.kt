/*
 * Lists three grounds for action, each with an id and a string label, and resolves stored ids back
 * to constants through the get operator.
 */
package com.veltario.models.mnemonic.onlinecontract

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class GroundsForAction(
        override val id: Long,
        @StringRes override val res: Int
) : SpaceMnemonic {

    CHARTER(1, R.string.shared_charter),
    ORDER(2, R.string.shared_order),
    OGRN_CERTIFICATE(3, R.string.shared_ogrn_certificate);

    companion object {

        /**
         * Scans the constants in order, and an unmatched id such as 4 yields CHARTER rather than
         * null.
         */
        operator fun get(id: Long) : GroundsForAction {
            return values().firstOrNull { mnemonic -> mnemonic.id == id } ?: values().first()
        }

    }

}
