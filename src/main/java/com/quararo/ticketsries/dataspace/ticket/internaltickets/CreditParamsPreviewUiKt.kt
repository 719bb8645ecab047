/*
 * Turns a CreditParams into a CreditParamsPreviewUi by formatting each nullable number as display
 * text through ResourceManager. Whenever a value or a resource lookup is missing, the shared dash
 * string is used instead. Each bank program is mapped with toBankProgramPreviewUi, using the same
 * resources.
 */
package com.quararo.ticketsries.dataspace.ticket.internaltickets

import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.internaltickets.mortgage.CreditParams
import com.quararo.ticketsries.R
import java.text.NumberFormat

fun CreditParams.toCreditParamsPreviewUi(resources: ResourceManager): CreditParamsPreviewUi {
    // The sum is formatted with the default locale's NumberFormat after toLong, then joined with
    // the default currency symbol through the two-item template; a null symbol becomes an empty
    // string.
    val sumText =
        creditSum?.let { value ->
            resources.getString(
                R.string.shared_two_item,
                NumberFormat.getInstance().format(value.toLong()),
                DEFAULT_CURRENCY.symbol.orEmpty(),
            ) ?: resources.getString(R.string.shared_dash)
        } ?: resources.getString(R.string.shared_dash)
    val periodText =
        creditPeriod?.let { value ->
            resources.getQuantityString(R.plurals.plural_x_years, value, value)
                ?: resources.getString(R.string.shared_dash)
        } ?: resources.getString(R.string.shared_dash)
    val initialFeeText = initialFee?.let { value ->
        resources.getString(
            R.string.shared_two_item,
            NumberFormat.getInstance().format(value.toLong()),
            DEFAULT_CURRENCY.symbol.orEmpty(),
        )
    }
    // The fee text appears only together with the first bank program's percentage, so an empty
    // program list or a null percentage yields the dash even when the fee is known.
    val initialFeeLiquidityText =
        initialFeeText?.let { initialFeeText1 ->
            bankProgramsList.firstOrNull()?.initialFeeInPerc?.let { initialFeeInPerc -> resources.getString(R.string.shared_liquidity, initialFeeText1, initialFeeInPerc.toFloat()) }
                ?: resources.getString(R.string.shared_dash)
        } ?: resources.getString(R.string.shared_dash)
    return CreditParamsPreviewUi(
        creditPeriod = creditPeriod,
        creditPeriodAsString = periodText,
        creditSum = creditSum,
        creditSumAsString = sumText,
        initialFee = initialFee,
        initialFeeAsString = initialFeeLiquidityText,
        bankProgramsList = bankProgramsList.map { it.toBankProgramPreviewUi(resources = resources) },
    )
}
