/*
 * Turns an InsuranceProgram into display text, formatting sums for the device locale and appending
 * the currency symbol.
 */
@file:JvmName("InsuranceTicketUiKt")

package com.quararo.ticketsries.data.internal.insurance

import com.core.models.data.currency.Currency
import com.core.models.data.ticket.ries.insurance.InsuranceProgram
import java.text.NumberFormat

/**
 * creditSum goes through toLong, so it prints no fraction digits. generalBonus goes through
 * toFloat and keeps up to three, so 1234.5 prints as "1,234.5" in an English locale.
 */
internal fun InsuranceProgram.toUi(currency: Currency): InsuranceProgramUi {
    val formatter = NumberFormat.getInstance()

    return InsuranceProgramUi(
        programName = name,
        bankName = bankName,
        creditSum = creditSum?.let { sum ->
            formatter.format(sum.toLong()) + " " + currency.symbol
        },
        generalBonus = generalBonus?.let { sum ->
            formatter.format(sum.toFloat()) + " " + currency.symbol
        },
        statusName = stageName
    )
}
