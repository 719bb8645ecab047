/*
 * Enumerates seven credit statuses: four take their label id from CommonStringsInstance and three
 * from this module's own strings, and each picks a success, warning, error or secondary style.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.models.mnemonics.Mnemonic
import com.veltario.strings_storage.CommonStringsInstance
import com.quararo.mortgageui.R

/**
 * Status of a ticket's bank program: key matches the program's status string, styleRes is the
 * label's text appearance.
 */
enum class CreditStatus(
    override val key: String,
    @StringRes override val stringRes: Int,
    @StyleRes val styleRes: Int
) : Mnemonic {
    /**
     * CommonStringsInstance.get() runs when the enum class initialises, so these label ids are
     * fixed from then on.
     */
    APPROVED("approved", CommonStringsInstance.get().creditStatusApproved, R.style.Tiny_Success),
    REWORK("rework", CommonStringsInstance.get().creditStatusRework, R.style.Tiny_Warning),
    NO_APPROVED("no_approved", CommonStringsInstance.get().creditStatusNoApproved, R.style.Tiny_Error),
    /**
     * REFUSE_DEAL shows the same label as REFUSE_CLIENT; only the key tells them apart.
     */
    REFUSE_DEAL("refuse_deal", R.string.shared_refuse_client, R.style.Tiny_Error),
    REFUSE_CLIENT("refuse_client", R.string.shared_refuse_client, R.style.Tiny_Error),
    DEAL("deal", R.string.shared_transaction_passed, R.style.Tiny_Success),
    NOT_SEND("it_not_have_key", CommonStringsInstance.get().creditStatusNotSend, R.style.Tiny_Secondary)
}
