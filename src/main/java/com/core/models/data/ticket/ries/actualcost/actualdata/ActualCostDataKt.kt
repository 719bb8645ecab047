/*
 * Sums the amounts of the funding sources marked selected on an ActualCostData, reading each
 * amount as text through the private parser below, so unselected sources add nothing.
 */
@file:JvmName("ActualCostDataKt")

package com.core.models.data.ticket.ries.actualcost.actualdata

import com.core.stuffs.string.trimSpaces

fun ActualCostData.getTotalPrice(): Long {
    val prices = mutableListOf<Long>()

    if (depositData.isSelect)
        prices.add(depositData.value.getValuePrice())

    if (prepaidData.isSelect)
        prices.add(prepaidData.value.getValuePrice())

    if (maternalCapital.isSelect)
        prices.add(maternalCapital.value.getValuePrice())

    if (youngFamily.isSelect)
        prices.add(youngFamily.value.getValuePrice())

    if (militaryMortgage.isSelect)
        prices.add(militaryMortgage.value.getValuePrice())

    if (wwii.isSelect)
        prices.add(wwii.value.getValuePrice())

    if (creditData.isSelect)
        prices.add(creditData.value.getValuePrice())

    // Budget funds add two amounts, the loan and the payment.
    if (budgetFunds.isSelect) {
        prices.add(budgetFunds.loanAmount.getValuePrice())
        prices.add(budgetFunds.paymentAmount.getValuePrice())
    }

    if (ownData.isSelect) {
        // A null isMainDocSelect counts as false and uses the single value, while true uses the
        // three staged amounts instead.
        if (ownData.isMainDocSelect == true) {
            prices.add(ownData.amountBeforeSigning.getValuePrice())
            prices.add(ownData.amountDaySigning.getValuePrice())
            prices.add(ownData.amountAfterRegistration.getValuePrice())
        } else prices.add(ownData.value.getValuePrice())
    }

    // An empty list sums to 0, and Long overflow wraps without error.
    return prices.sum()
}

private fun String?.getValuePrice(): Long {
    // Null, empty or unparsable text gives 0, so "12a" adds nothing.
    return this?.takeIf { it.isNotEmpty() }?.let { it.trimSpaces()?.toLongOrNull() } ?: 0L
}
