/*
 * Maps a BankProgram to a BankProgramPreviewUi, turning numbers into localized text through
 * ResourceManager strings and choosing the header and status colors. Null bank-side values become
 * the not-specified text through orUnknown. Requested values stay null so the summary can drop
 * them. Money amounts share one NumberFormat and the default currency symbol.
 */
@file:JvmName("BankProgramPreviewUiKt")

package com.quararo.ticketsries.dataspace.ticket.internaltickets

import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.internaltickets.mortgage.BankProgram
import com.veltario.models.mnemonic.ticket.MortgageTicketStatus
import com.veltario.models.mnemonic.ticket.isNegativeStatus
import com.veltario.models.mnemonic.ticket.isPositiveStatus
import com.quararo.mortgageui.placeholder.ColorPull
import com.quararo.ticketsries.R

import java.text.NumberFormat

fun BankProgram.toBankProgramPreviewUi(resources: ResourceManager): BankProgramPreviewUi {
    // getInstance uses the default locale, so grouping and decimal separators follow the device;
    // this one instance is reused for every amount below.
    val numberFormatter = NumberFormat.getInstance()
    return BankProgramPreviewUi(
        programId = programId,

        topBarColor = getTopBarColor(bankName),
        bankLogo = bankLogo,
        bankName = bankName,
        description = description,

        bankRate = rate?.let { resources.getString(R.string.shared_percent, it) }.orUnknown(resources),
        bankRateColor = if (isActual) ColorDesc.textPrimary else ColorDesc.textDisable,

        status = MortgageTicketStatus.get(ticketStatusId),
        statusColor = getStatusColor(ticketStatusId, isActual),
        isActual = isActual,

        creditSumBank = creditSumBank?.let {
            // Bank-side amounts use the plain two-item template with the formatted number and the
            // currency symbol; a null symbol becomes empty text.
            resources.getString(
                R.string.shared_two_item,
                numberFormatter.format(it),
                DEFAULT_CURRENCY.symbol.orEmpty()
            )
        }.orUnknown(resources),
        creditSum = creditSum?.let {
            // Requested amounts use a separate template and stay null when absent, unlike the
            // bank-side ones.
            resources.getString(
                R.string.mortgage_bank_program_requested,
                numberFormatter.format(it),
                DEFAULT_CURRENCY.symbol.orEmpty()
            )
        },

        initialFeeBank = initialFeeBank?.let {
            resources.getString(
                R.string.shared_two_item,
                numberFormatter.format(it),
                DEFAULT_CURRENCY.symbol.orEmpty()
            )
        }.orUnknown(resources),
        initialFee = initialFee?.let {
            resources.getString(
                R.string.mortgage_bank_program_requested,
                numberFormatter.format(it),
                DEFAULT_CURRENCY.symbol.orEmpty()
            )
        },

        creditPeriodBank = creditPeriodBank?.let {
            // The period is passed twice: once as the quantity that picks the plural form and once
            // as the format argument.
            resources.getQuantityString(
                R.plurals.plural_x_years,
                it,
                it
            )
        }.orUnknown(resources),
        creditPeriod = creditPeriod?.let {
            resources.getQuantityString(
                R.plurals.plural_x_years,
                it,
                it
            )
        }?.let {
            // The requested period is first pluralized and then wrapped in the simple requested
            // template, so a null period skips both steps.
            resources.getString(R.string.mortgage_bank_program_requested_simple, it)
        },

        payBank = pay?.let {
            // payBank comes from pay, and the pay field comes from payWithoutUs; each uses its own
            // template.
            resources.getString(
                R.string.mortgage_list_monthly_payment,
                numberFormatter.format(it),
                DEFAULT_CURRENCY.symbol.orEmpty()
            )
        }.orUnknown(resources),
        pay = payWithoutUs?.let {
            resources.getString(
                R.string.mortgage_bank_program_requested_pay,
                numberFormatter.format(it),
                DEFAULT_CURRENCY.symbol.orEmpty()
            )
        },

        rate = rate.orUnknown(resources) {
            // Unlike bankRate, which uses the percent template, this field passes the rate's
            // toString into the bank rate template, or shows the not-specified text when the rate
            // is null.
            resources.getString(
                R.string.shared_bank_rate,
                it.toString()
            )
        })
}

// The header color is picked by the first letter of the bank name.
private fun getTopBarColor(bankName: String): ColorDesc =
    ColorPull.findByLetter(bankName.first().toString().lowercase()).colorDesc

private fun getStatusColor(
    ticketStatusId: Long,
    isActual: Boolean
): ColorDesc {
    val status = MortgageTicketStatus.get(ticketStatusId)
    // Order matters: an inactive program is always disabled gray whatever its status. Active ones
    // get success or error, or warning for any status that is neither positive nor negative.
    return when {
        !isActual -> ColorDesc.textDisable
        status.isPositiveStatus() -> ColorDesc.systemSuccess
        status.isNegativeStatus() -> ColorDesc.systemError
        else -> ColorDesc.systemWarning
    }
}

/**
 * A missing bank-side value shows as the not-specified text.
 */
private fun String?.orUnknown(resources: ResourceManager): String =
    this ?: resources.getString(R.string.shared_not_specified)

/**
 * Formats a present value; a missing one shows as the not-specified text.
 */
private fun <T : Any> T?.orUnknown(resources: ResourceManager, format: (T) -> String): String =
    this?.let(format) ?: resources.getString(R.string.shared_not_specified)
