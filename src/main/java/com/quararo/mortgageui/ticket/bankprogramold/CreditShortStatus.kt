/*
 * Fixed set of credit request statuses. Each one pairs a string key with a label, a color and a
 * flag for whether approved parameters are shown.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.resources.ColorDesc
import com.veltario.strings_storage.CommonStringsInstance
import com.quararo.mortgageui.R

/**
 * Four entries take their label ids from CommonStringsInstance, which is read when the enum class
 * initializes, so that storage must be ready before any status is touched.
 */
enum class CreditShortStatus(
    override val key: String,
    @StringRes override val stringRes: Int,
    val showApprovedParams: Boolean,
    val colorDesc: ColorDesc
) : Mnemonic {
    DEAL(
        "deal",
        R.string.shared_transaction_passed,
        showApprovedParams = true,
        colorDesc = ColorDesc.systemSuccess
    ),
    /**
     * addCondition compares against this key to swap in approved condition values. Only DEAL and
     * APPROVED set showApprovedParams.
     */
    APPROVED(
        "approved",
        CommonStringsInstance.get().creditStatusApproved,
        showApprovedParams = true,
        colorDesc = ColorDesc.systemSuccess
    ),
    REWORK(
        "rework",
        CommonStringsInstance.get().creditStatusRework,
        showApprovedParams = false,
        colorDesc = ColorDesc.systemWarning
    ),
    NO_APPROVED(
        "no_approved",
        CommonStringsInstance.get().creditStatusNoApproved,
        showApprovedParams = false,
        colorDesc = ColorDesc.systemError
    ),
    REFUSE_DEAL(
        "refuse_deal",
        R.string.shared_refuse_client,
        showApprovedParams = false,
        colorDesc = ColorDesc.systemError
    ),
    UNKNOWN(
        "unknown",
        R.string.tickets_status_unknown,
        showApprovedParams = false,
        colorDesc = ColorDesc.systemWarning
    ),
    /**
     * Shares REFUSE_DEAL's label and color, so the two differ only by key.
     */
    REFUSE_CLIENT(
        "refuse_client",
        R.string.shared_refuse_client,
        showApprovedParams = false,
        colorDesc = ColorDesc.systemError
    ),
    NOT_SEND(
        "it_not_have_key",
        CommonStringsInstance.get().creditStatusNotSend,
        showApprovedParams = false,
        colorDesc = ColorDesc.textSecondary
    )
}
