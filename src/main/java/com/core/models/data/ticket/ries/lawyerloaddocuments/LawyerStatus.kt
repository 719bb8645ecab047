/*
 * Signing states of a lawyer document, each with an API key, a string resource and a color.
 */
package com.core.models.data.ticket.ries.lawyerloaddocuments

import com.core.models.R
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.resources.ColorDesc

/**
 * key and stringRes implement Mnemonic, and color is only used by this enum.
 */
enum class LawyerStatus(
    override val key: String,
    override val stringRes: Int,
    val color: ColorDesc
) : Mnemonic {
    NOT_SIGNED("-1", R.string.ticket_contract_unsigned, ColorDesc.textSecondary),
    UNDER_SIGNING("0", R.string.shared_under_signing, ColorDesc.systemWarning),
    SIGNED("1", R.string.shared_signed, ColorDesc.systemSuccess),
    SENT_SIGNING("2", R.string.shared_sent_signing, ColorDesc.systemWarning);

    companion object {
        /**
         * Finds the state whose key matches exactly and otherwise falls back to the first entry,
         * so get("1") gives SIGNED while get("7") or get("") gives NOT_SIGNED.
         */
        operator fun get(key: String): LawyerStatus {
            return values().firstOrNull { it.key == key } ?: values().first()
        }
    }
}
