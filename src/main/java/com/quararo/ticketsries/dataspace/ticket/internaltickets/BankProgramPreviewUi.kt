/*
 * Holds one bank program already formatted for display and flattens it into a multi-line summary.
 * The bank-side values are non-null strings, and each one gets a label. The requested values are
 * nullable, have no label and are dropped when absent.
 */
package com.quararo.ticketsries.dataspace.ticket.internaltickets

import android.content.res.Resources

import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.mnemonic.ticket.MortgageTicketStatus
import com.quararo.ticketsries.R

data class BankProgramPreviewUi(
    private val programId: Long,

    val topBarColor: ColorDesc,
    val bankLogo: String?,
    val bankName: String,
    val description: String?,

    val bankRate: String,
    val bankRateColor: ColorDesc,

    val status: MortgageTicketStatus,
    val statusColor: ColorDesc,
    val isActual: Boolean,

    val creditSumBank: String,
    val creditSum: String?,

    val initialFeeBank: String,
    val initialFee: String?,

    val creditPeriodBank: String,
    val creditPeriod: String?,

    val payBank: String,
    val pay: String?,

    val rate: String
) {

    fun getBankProgramParams(resourceManager: Resources): String {
        fun Resources.formatParam(@StringRes id: Int, value: String): String {
            return "${getString(id)}: $value"
        }

        // listOfNotNull keeps the six labelled lines and skips null requested values, so the
        // summary has six to ten lines. Each requested line, when present, follows its bank-side
        // line. The status line shows the text from status.res, not the status color.
        return listOfNotNull(
            resourceManager.formatParam(R.string.tickets_rate, bankRate),
            resourceManager.formatParam(R.string.tickets_request_status, resourceManager.getString(status.res)),
            resourceManager.formatParam(R.string.shared_credit_sum, creditSumBank),
            creditSum,
            resourceManager.formatParam(R.string.shared_started_payment, initialFeeBank),
            initialFee,
            resourceManager.formatParam(R.string.shared_credit_term, creditPeriodBank),
            creditPeriod,
            resourceManager.formatParam(R.string.tickets_max_payment, payBank),
            pay
        ).joinToString(separator = "\n")
    }
}
