/*
 * Statuses for a deal matrix row, each with a key, a label and a text color, looked up by key.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.resources.ColorDesc
import com.quararo.mortgageui.R

enum class MatrixDealStatus(
    override val key: String,
    @StringRes override val stringRes: Int,
    val textColor: ColorDesc
) : Mnemonic {
    APPROVED(
        "approved",
        R.string.shared_approved,
        ColorDesc.systemSuccess
    ),

    /**
     * Uses the same "refuse_client" key as CreditShortStatus but maps it to a different label.
     */
    DENIED(
        "refuse_client",
        R.string.mortgage_refusing,
        ColorDesc.systemError
    ),

    UNDER_REVIEW(
        "unknown",
        R.string.tickets_status_unknown,
        ColorDesc.iconNormal
    ),

    IN_REWORK(
        "rework",
        R.string.shared_in_rework,
        ColorDesc.systemWarning
    ),

    NO_APPROVED(
        "no_approved",
        R.string.shared_not_approved,
        ColorDesc.systemError
    ),

   NOT_SEND(
        "it_not_have_key",
        R.string.shared_not_send,
        ColorDesc.textSecondary
    );

    companion object {
        /**
         * Scans values() for an exact key match and falls back to NOT_SEND, so get("deal"), which
         * has no entry here, or any unknown key yields NOT_SEND.
         */
        fun get(key: String): MatrixDealStatus {
            return values().find {
                it.key == key
            } ?: NOT_SEND
        }
    }
}
