/*
 * Fixes the JVM class name for two helpers: one parses text into an amount for the sums, the other
 * resets an ActualCostData.
 */
@file:JvmName("ActualCostDataKt")

package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

import com.core.stuffs.string.trimSpaces
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.credit.CreditValue
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.own.OwnValue

/**
 * Returns null for empty text, for decimals such as "12.5" and for numbers outside the Long range.
 */
internal fun String.toPriceLong(): Long? {
    return (this).trimSpaces().toLongOrNull()
}

/**
 * Keeps objectCost and currency and sets every other field back to its default.
 */
internal fun ActualCostData.toDefaultState(): ActualCostData {
    return this@toDefaultState.copy(
        ownData = OwnValue(),
        creditData = CreditValue(),
        socialProgram = PriceValue(),
        depositData = PriceValue(),
        prepaidData = PriceValue(),
        overstatementData = PriceValue(),
        understatementData = PriceValue(),
        buyerDiscount = null,
        sellerDiscount = null,
    )
}
